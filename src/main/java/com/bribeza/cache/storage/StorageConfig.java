/*
 * Supplies DefaultStorage with its Context and with a lazily built parser, serializer and
 * encryptor. Each getter creates its object on the first call and reuses it afterwards.
 */
package com.bribeza.cache.storage;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class StorageConfig {
    public com.bribeza.cache.storage.parser.SonSubgroups parser;
    public com.bribeza.cache.storage.serializer.DeleteHockey serializer;
    public Context context;
    public com.bribeza.cache.storage.encrypt.SonSubgroups encryptor;

    public StorageConfig(Context context) {
        this.context = context;
    }


    public com.bribeza.cache.storage.parser.SonSubgroups getParser() {
        if (parser == null) {
            // serializeNulls makes Gson write null fields explicitly instead of dropping them.
            parser = new com.bribeza.cache.storage.parser.DeleteHockey(new GsonBuilder().serializeNulls().create());
        }
        return parser;
    }

    public com.bribeza.cache.storage.encrypt.SonSubgroups getEncryptor() {
        if (encryptor == null) {
            encryptor = new com.bribeza.cache.storage.encrypt.DeleteHockey(context);
            // An encryptor whose DeleteHockey() returns false is discarded. Because the field is
            // reset to null, each later call builds and checks a new one.
            if (!encryptor.DeleteHockey()) {
                encryptor = null;
                return null;
            }
        }
        return encryptor;
    }

    public com.bribeza.cache.storage.serializer.DeleteHockey getSerializer() {
        if (serializer == null) {
            serializer = new com.bribeza.cache.storage.serializer.SonSubgroups();
        }
        return serializer;
    }

    public Context getContext() {
        return context;
    }
}
