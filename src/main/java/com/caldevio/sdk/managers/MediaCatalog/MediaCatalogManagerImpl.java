/*
 * Turns relative image paths into absolute ones by prefixing the URL prefix of a resource profile
 * from an AppManagerImp. The profile list is fetched on the first call that needs it and kept in a
 * field. Only a null list is fetched again, so an empty list stays cached and every later call
 * returns its input unchanged.
 */
package com.caldevio.sdk.managers.MediaCatalog;

import android.content.Context;
import android.text.TextUtils;

import com.caldevio.sdk.managers.Application.AppManager;
import com.caldevio.sdk.managers.Application.AppManagerImp;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.SessionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaCatalogManagerImpl implements MediaCatalogManager {

    private static final String TAG = "MediaCatalogManagerImpl";
    private PreferenceManager preferenceManager;
    private RestAdapter mRestAdapter;
    private Map<String,Object> callMap;
    private Context mcontext;
    private boolean sessionRequestInprocess = false;
    private SessionListener mSessionListener;
    private AppManager applicationManager;
    private List<ResourceProfilesItem> resourceProfiles;

    /**
     * Configures the shared RestAdapter and turns on its cache. Also creates the AppManagerImp
     * that later supplies the resource profiles.
     */
    public MediaCatalogManagerImpl(Context context, PreferenceManager preferenceManager) {
        mcontext = context;
        mRestAdapter = RestAdapter.getInstance(mcontext);
        mRestAdapter.setPreferenceManager(preferenceManager);
        this.preferenceManager = preferenceManager;
        applicationManager = new AppManagerImp(mcontext,preferenceManager);
        sessionRequestInprocess = false;
        RestAdapter.enableCache(true);
        callMap = new HashMap<>();
    }

    @Override
    public String getImageAbsolutePath(String relativePath) {
        if(relativePath == null || TextUtils.isEmpty(relativePath))
            return relativePath;
        // The check is a case-sensitive prefix test, so any path beginning with http, including
        // https, counts as already absolute.
        if(relativePath.startsWith("http"))
            return relativePath;
        if (resourceProfiles == null)
            resourceProfiles = applicationManager.getResourceProfiles();
        if(resourceProfiles == null || resourceProfiles.size() < 1)
            return relativePath;
        // A "code,path" value selects the resource profile by its code
        if (relativePath.contains(",")) {
            // Example: with a profile whose code is "img" and prefix "P/", the path "IMG,a.png"
            // gives "P/a.png", because codes are compared ignoring case. Text after a second comma
            // is dropped.
            String resource[] = relativePath.split(",");
            // split discards trailing empty parts, so a path like "img," has one part and is
            // returned unchanged.
            if(resource == null || resource.length < 2)
                return relativePath;
            int totalProfilecount = resourceProfiles.size();
            for (int i = 0; i < totalProfilecount; i++) {
                if (resourceProfiles.get(i).getCode().equalsIgnoreCase(resource[0])) {
                    return resourceProfiles.get(i).getUrlPrefix() + resource[1];
                }
            }
            // No code matched, so fall back to the profile flagged default, skipping any profile
            // whose isDefault throws, and then to the first profile.
            totalProfilecount = resourceProfiles.size();
            for (int i = 0; i < totalProfilecount; i++) {
                try {
                    if (resourceProfiles.get(i).isDefault())
                        return resourceProfiles.get(i).getUrlPrefix() + resource[1];
                } catch (Exception e) {
                }
            }
            // Index 0 exists because the size check above has already returned on an empty list.
            return resourceProfiles.get(0).getUrlPrefix() + resource[1];
        } else {
            // Without a code, the path goes on the default profile's prefix, or on the first
            // profile's prefix when none is flagged.
            int totalProfilecount = resourceProfiles.size();
            for (int i = 0; i < totalProfilecount; i++) {
                if (resourceProfiles.get(i).isDefault())
                    return resourceProfiles.get(i).getUrlPrefix() + relativePath;
            }
            return resourceProfiles.get(0).getUrlPrefix() + relativePath;
        }
    }
}
