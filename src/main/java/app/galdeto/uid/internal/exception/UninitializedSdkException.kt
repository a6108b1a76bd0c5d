/*
 * Unchecked error whose message, built from SdkCore's simple class name, asks callers to
 * initialize first.
 */
package app.galdeto.uid.internal.exception

import sdk.SdkCore

internal class UninitializedSdkException :
    RuntimeException(SdkCore::class.simpleName + " is not initialized yet! Please call initialize() first.")
