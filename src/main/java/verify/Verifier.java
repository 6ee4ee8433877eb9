package verify;

import android.text.TextUtils;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.util.verify.VerifyException;

/**
 * Checks form values before they are sent.
 */
public class Verifier {

    /**
     * Fails when the value is null, empty or only blanks; the error names the field and asks for
     * it to be filled in.
     */
    public static void verifyEmpty(CharSequence value, String fieldName) throws VerifyException {
        if (value == null || TextUtils.isEmpty(value.toString().trim())) {
            throw new VerifyException(fieldName + ": " + App.getApp().getString(R.string.tip_param_loss));
        }
    }
}
