// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager.library.remote): the library is
// not served. Only its Listener, through which RemotePDFViewPager reports the download.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
