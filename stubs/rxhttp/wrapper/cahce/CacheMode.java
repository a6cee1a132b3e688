// Stand-in for RxHttp 2.4.x rxhttp.wrapper.cahce.CacheMode; the stand-in acts only on REQUEST_NETWORK_FAILED_READ_CACHE, the others go to the network alone.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK, ONLY_CACHE, NETWORK_SUCCESS_WRITE_CACHE, READ_CACHE_FAILED_REQUEST_NETWORK, REQUEST_NETWORK_FAILED_READ_CACHE
}
