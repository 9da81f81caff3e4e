/*
 * Declares a generic two-outcome callback and a method that maps an image path to an absolute
 * path.
 */
package com.caldevio.sdk.managers.MediaCatalog;

public interface MediaCatalogManager  {

    interface MediaCatalogCallback<T> {

        void onSuccess(T result);

        void onFailure(Error error);
    }

    String getImageAbsolutePath(String imagePath);
}
