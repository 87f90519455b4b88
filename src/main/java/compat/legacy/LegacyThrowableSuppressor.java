/*
 * Subclass that adds nothing and behaves exactly as ThrowableSuppressor.
 */
package compat.legacy;

import compat.ThrowableSuppressor;

public class LegacyThrowableSuppressor extends ThrowableSuppressor {
}
