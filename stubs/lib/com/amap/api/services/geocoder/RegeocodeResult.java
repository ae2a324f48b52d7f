/* Stand-in for AMap search (com.amap.api.services.geocoder): the result type of a point-to-address search, which the app never starts. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
