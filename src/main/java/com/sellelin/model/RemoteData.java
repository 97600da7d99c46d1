/*
 * Models fetched product data as one of two variants, each holding a non-null, replaceable product
 * list. @Keep stops code shrinking from removing or renaming these classes.
 */
package com.sellelin.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public abstract class RemoteData {

    /**
     * The marker parameter only separates this constructor from the private no-argument one;
     * subclasses pass null.
     */
    public RemoteData(DefaultConstructorMarker marker) {
        this();
    }

    private RemoteData() { }

    @Keep
    public static final class ShopifyData extends RemoteData {

        private List<ShopifyProduct> products;

        public ShopifyData(List<ShopifyProduct> products) {
            super((DefaultConstructorMarker)null);
            // Both variants reject a null list here and in setProducts, so getProducts does not
            // return null.
            Intrinsics.checkNotNullParameter(products, "products");
            this.products = products;
        }

        public final List<ShopifyProduct> getProducts() {
            return this.products;
        }

        public final void setProducts(List<ShopifyProduct> products) {
            Intrinsics.checkNotNullParameter(products, "<set-?>");
            this.products = products;
        }
    }

    @Keep
    public static final class WordpressData extends RemoteData {

        private List<WordpressProduct> products;

        public WordpressData(List<WordpressProduct> products) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(products, "products");
            this.products = products;
        }

        public final List<WordpressProduct> getProducts() {
            return this.products;
        }

        public final void setProducts(List<WordpressProduct> products) {
            Intrinsics.checkNotNullParameter(products, "<set-?>");
            this.products = products;
        }
    }
}
