/*
 * Copies the SDK error's code and message when constructed, so the info stays usable without the
 * AdError.
 */
package gdt;

import com.qq.e.comm.util.AdError;

/** The SDK's error, as a load failure hands it on under key 50006. */
public final class AdErrorInfo {

    public final int code;
    public final String message;

    public AdErrorInfo(AdError adError) {
        this.code = adError.getErrorCode();
        this.message = adError.getErrorMsg();
    }
}
