// Stand-in for the AMap search SDK (com.amap.api:search) for this project: a ride route result; only drive routes are searched.
package com.amap.api.services.route;

public class RideRouteResult {
}
