package app.report

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

/** 上传成功后逐条处理已上传的报告 */
class ReportUploadCallback(
    val validReports: List<ErrorReportData>
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // Reports are cleared only when the response has no error and the body says
            // success; a JSON parse failure leaves them unmarked for retry.
            if (response.error == null &&
                response.jsonObject?.getBoolean("success") == true
            ) {
                // Every report in the batch is cleared, so the list must hold exactly the reports
                // sent in this request.
                validReports.forEach { report ->
                    report.clear()
                }
            }
        } catch (e: JSONException) {
        }
    }
}
