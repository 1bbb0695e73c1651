// Stand-in for the Vungle mediation extras builder (the ad SDK can't be had here).
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
	public Bundle build() {
		return new Bundle();
	}
}
