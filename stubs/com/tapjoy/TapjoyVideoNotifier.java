package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK's video callback, with the calls that ApplicationCore implements.
 */
public interface TapjoyVideoNotifier {

	void videoStart();

	void videoError(int statusCode);

	void videoComplete();
}
