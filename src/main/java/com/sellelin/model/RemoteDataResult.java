package com.sellelin.model;

import runtime.DefaultConstructorMarker;

import d.a_2;

/**
 * State of a remote price lookup. Loading and Failed are single shared instances, so identity or
 * instanceof checks both work. Only Success carries a value.
 */
@a_2
public abstract class RemoteDataResult {

    public RemoteDataResult(DefaultConstructorMarker marker) {
        this();
    }

    private RemoteDataResult() { }

    @a_2
    public static final class Loading extends RemoteDataResult {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker)null);
        }
    }

    @a_2
    public static final class Success extends RemoteDataResult {
        private final float price;

        /**
         * No range check on price; any float, including zero, negative or NaN, is kept as given.
         */
        public Success(float price) {
            super((DefaultConstructorMarker)null);
            this.price = price;
        }

        public final float getPrice() {
            return this.price;
        }
    }

    @a_2
    public static final class Failed extends RemoteDataResult {
        public static final Failed INSTANCE = new Failed();

        private Failed() {
            super((DefaultConstructorMarker)null);
        }
    }
}
