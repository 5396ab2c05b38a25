/*
 * Subclass of UnityPlayerNativeActivity that adds no members of its own.
 */
package com.dalsanor.tombofthemask;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
