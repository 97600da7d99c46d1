/*
 * Represents the state of a remote price lookup: loading, succeeded with a price, or failed.
 */
package com.sellelin.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class RemoteDataResult {

    public RemoteDataResult(DefaultConstructorMarker marker) {
        this();
    }

    private RemoteDataResult() { }

    @Keep
    public static final class Loading extends RemoteDataResult {
        /**
         * Loading and Failed carry no data, so each is one shared INSTANCE, and their private
         * constructors allow no others.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker)null);
        }
    }

    @Keep
    public static final class Success extends RemoteDataResult {
        /**
         * Set once at construction and never changed.
         */
        private final float price;

        public Success(float price) {
            super((DefaultConstructorMarker)null);
            this.price = price;
        }

        public final float getPrice() {
            return this.price;
        }
    }

    @Keep
    public static final class Failed extends RemoteDataResult {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super((DefaultConstructorMarker)null);
        }
    }
}
