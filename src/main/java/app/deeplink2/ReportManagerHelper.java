package app.deeplink2;

/**
 * The app's analytics and report helper, handed to the data layers. The data layer calls none of
 * its members; the reporting part of the app fills them in.
 */
public class ReportManagerHelper {
}
