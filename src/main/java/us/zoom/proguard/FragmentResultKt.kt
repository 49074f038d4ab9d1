/*
 * Fragment extensions that pass results through the hosting ZMActivity's result handler, and each
 * fragment's toString serves as its result target id. postResult and postResultKey return false
 * when the host is not a ZMActivity or has no handler.
 */
@file:JvmName("FragmentResultKt")

package us.zoom.proguard

import android.os.Bundle

import androidx.fragment.app.Fragment

import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMFragmentResultHandler

val Fragment.resultTargetId get() = this.toString()

val Fragment.resultHandler: ZMFragmentResultHandler? get() = (activity as? ZMActivity)?.fragmentResultHandler

fun Fragment.postResult(bundle: Bundle) = resultHandler?.postResult(bundle) != null

fun Fragment.postResultKey(key: String) = resultHandler?.addObserver(key, this) != null
