/*
 * Accepts every directory; files pass only if their name ends with one of the given suffixes
 * written wholly in lower case or wholly in upper case. A null or empty suffix array accepts every
 * file.
 */
package com.huawei.cloudphone.videostreamenginepoc.adapter;

import java.io.File;
import java.io.FileFilter;

/**
 *FileFilter.
 */
public class LFileFilter implements FileFilter {

    private String[] mTypes;

    public LFileFilter(String[] types) {
        mTypes = types;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        } else if (mTypes != null && mTypes.length > 0) {
            for (int i = 0; i < mTypes.length; i++) {
                if (file.getName().endsWith(mTypes[i].toLowerCase())
                        || file.getName().endsWith(mTypes[i].toUpperCase())) {
                    return true;
                }
            }
        } else {
            return true;
        }

        return false;
    }
}
