/*
 * Graph request callback that decides, from the upload response, whether the stored crash shield
 * data is cleared.
 */
package app.crash2

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

/**
 * Deletes the uploaded crash shield report once the server answers success without an error; on
 * any other answer the report stays for the next upload.
 */
class CrashShieldUploadCallback(private val data: InstrumentData) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // A missing or non-boolean success field throws JSONException, which is swallowed, so
            // the report is kept. A null jsonObject also fails the == true test.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                data.clear()
            }
        } catch (e: JSONException) {
        }
    }
}
