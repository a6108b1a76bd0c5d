/*
 * Abstract holder of traffic map settings: an enabled flag, an Android context, a name prefix and
 * integer sizes for drawing gateways. The sizes cover outer and inner radii, the area stroke, and
 * a big and a small circle, each with a radius and a stroke width.
 */
package app.map.config;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TrafficMapConfig {

	public boolean enabled;
	public Context context;
	/**
	 * The default is "traffic-". The field is public and not final, so it can be replaced.
	 */
	public String prefix = "traffic-";

	/**
	 * By default the outer radius is one more than the inner radius (13 against 12).
	 */
	public int gatewayOuterRadius = 13;
	public int gatewayInnerRadius = 12;
	public int areaGatewayStrokeWidth = 1;

	public int gatewayBigCircleRadiusWith = 10;
	public int gatewayBigCircleStrokeWith = 2;

	public int gatewaySmallCircleRadiusWith = 4;
	public int gatewaySmallCircleStrokeWith = 2;

	public final int getAreaGatewayStrokeWidth() {
		return areaGatewayStrokeWidth;
	}

	public final int getGatewayBigCircleRadiusWith() {
		return gatewayBigCircleRadiusWith;
	}

	public final int getGatewayBigCircleStrokeWith() {
		return gatewayBigCircleStrokeWith;
	}

	public final int getGatewaySmallCircleRadiusWith() {
		return gatewaySmallCircleRadiusWith;
	}

	public final int getGatewaySmallCircleStrokeWith() {
		return gatewaySmallCircleStrokeWith;
	}

	/**
	 * Companion has no members. Its marker-taking constructor only delegates to the private one,
	 * and it is called here with null.
	 */
	public static final Companion Companion = new Companion(null);

	public static final class Companion {

		private Companion() {

		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
