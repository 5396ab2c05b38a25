/*
 * Subclasses Unity's player activity unchanged, adding nothing of its own.
 */
package com.dalsanor.tombofthemask;

public class UnityPlayerNativeActivity extends com.unity3d.player.UnityPlayerActivity {

}
