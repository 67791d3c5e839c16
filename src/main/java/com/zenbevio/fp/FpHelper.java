/*
 * Its only method, c, takes a Context and does nothing.
 */
package com.zenbevio.fp;

import android.content.Context;

public class FpHelper {

	public static void c(Context context) {
	}

}
