/*
 * Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo): only NO_CACHE is used, and the
 * stand-in keeps no cache.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
