package app.report

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import reports.ReportStore

/** 上传成功后逐条处理已上传的报告 */
class ReportUploadCallback(
    val validReports: ArrayList<BookListTypeToken>
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            // Reports are marked uploaded only when the response has no error and the body says
            // success; a JSON parse failure leaves them unmarked for retry.
            if (response.c == null &&
                response.d?.getBoolean("success") == true
            ) {
                // Every report in the batch is marked, so the list must hold exactly the reports
                // sent in this request.
                validReports.forEach { report ->
                    ReportStore.onUploaded(report.key)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
