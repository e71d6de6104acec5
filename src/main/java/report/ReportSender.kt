package report

import com.google.android.datatransport.Transport

/**
 * 报告发送器：持有把报告交给 datatransport 发送的 Transport
 */
class ReportSender(val transport: Transport<*>)
