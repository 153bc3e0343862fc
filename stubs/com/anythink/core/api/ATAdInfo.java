// Stand-in for the TopOn ad SDK's ad info (an ad service, not rebuilt here).
package com.anythink.core.api;

public class ATAdInfo {
}
