/*
 * Fetches the document list of the menu item for the stored customer and shows it, or shows the
 * empty or error state. It then serves row taps, image downloads and deletes. All three request
 * kinds answer through the single onApiResponse, which switches on the request type. Fields carry
 * data between a request and its answer: openingDocument gives the GET_FILES answer its file name
 * and title, deletingDocumentId tells the DELETE_DOC answer which row to drop, and documents is
 * the list that a delete edits before the screen is redrawn.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.station.StationListActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.activities.webview.WebviewPDFActivity;
import com.cydevo.alldealership.model.SocialMediaData;
import com.cydevo.alldealership.modelapi.FileResponse;
import com.cydevo.alldealership.modelapi.SocialMediaResponse;
import com.cydevo.preston.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ListUtils;
import app.util.SocialLinkOpener;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.ItemClickListener;
import network.ApiRequest;
import network.NetworkUtils;
import okhttp3.ResponseBody;
import prefs.PreferenceStore;
import retrofit2.Response;

/**
 * The documents and posts of a "recalls", "feed" or "rootfeed" menu item (MENU_ITEM, its url filled
 * in by the caller), asked for the signed-in customer. A row opens its social link, its image or
 * its page; delete asks the server to remove the document; share (the adapter's) hands the
 * document to the share screen.
 */
public class SocialMediaActivity extends StationListActivity implements ApiResponseListener, ItemClickListener {

    /**
     * The base of the delete request; deleteDocument appends the customer and document ids and
     * then passes the whole string through BaseActivity.resolveUrl.
     */
    private static final String DELETE_URL = "https://api.example/app/v1/DelMyDocuments.aspx?a=SERVERID";

    /**
     * Null until the first successful fetch; a successful delete removes its row from this same
     * list, which is then shown again.
     */
    private ArrayList<SocialMediaData> documents;
    // The image being fetched, and the document being deleted.
    private SocialMediaData openingDocument;
    /**
     * Holds the id of the most recent delete request so that the DELETE_DOC answer knows which row
     * to remove.
     */
    private int deletingDocumentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openMenuItem();
    }

    /**
     * The customer id comes from preferences, with an empty default, and is URL-encoded so that it
     * can't break the query; for example, an id "a b" gives "&cid=a%20b".
     */
    private String customerParam() {
        return "&cid=" + Uri.encode((String) PreferenceStore.get(context, "CUSTOMER_ID", "", PreferenceStore.PrefType.STRING));
    }

    @Override
    protected void load() {
        // The customer part starts with "&", so it is joined onto the query string already in the
        // menu item's url.
        request(AppController.getInstance().getApiService().fetchSocialMedia(menuItem.getUrl() + customerParam()),
                AppHelper.RequestType.FETCH_SOCIAL_MEDIA);
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
        // Runs first for every request type, so the progress shown for a file fetch or a delete is
        // closed whatever the outcome.
        AppHelper.dismissProgress();
        switch (type) {
            case FETCH_SOCIAL_MEDIA:
                if (status != 1 || response.body() == null) {
                    showState(4, getString(R.string.documents_error));
                } else {
                    // Replaces any earlier list; showDocuments then picks the list view or the
                    // empty state.
                    documents = ((SocialMediaResponse) response.body()).getItemList();
                    showDocuments();
                }
                break;
            case GET_FILES:
                if (status == 1 && response.body() != null) {
                    // The bytes are written to the cache first, and the image screen receives that
                    // local path; openingDocument still refers to the tapped row because
                    // onItemClick sets it just before the request.
                    openImage(saveFile((ResponseBody) response.body()), openingDocument.getTitle());
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            case DELETE_DOC:
                // A failed status leaves answer null, so the else branch falls back to the generic
                // error text.
                FileResponse answer = status == 1 ? (FileResponse) response.body() : null;
                if (answer != null && "success".equalsIgnoreCase(answer.getStatus())) {
                    // Removes only the first row whose id matches; if that leaves the list empty,
                    // showDocuments switches to the empty state.
                    for (int i = 0; i < documents.size(); i++) {
                        if (documents.get(i).getDocumentID() == deletingDocumentId) {
                            documents.remove(i);
                            break;
                        }
                    }
                    showDocuments();
                    // A non-empty server message takes precedence over the local "deleted" text.
                    Toast.makeText(context, ListUtils.isNotEmpty(answer.getMessage()) ? answer.getMessage()
                            : getString(R.string.document_deleted), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, answer != null && ListUtils.isNotEmpty(answer.getMessage()) ? answer.getMessage()
                            : getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    private void showDocuments() {
        if (ListUtils.isNotEmpty(documents)) {
            showList(new MyDocumentsRecyclerAdapter(context, documents, this));
        } else {
            showState(2, getString(R.string.documents_empty));
        }
    }

    /**
     * A social item opens its link; an image shown from the device or fetched first; a pdf or other
     * page in the web view.
     */
    @Override
    public void onItemClick(View view, int position, Object item) {
        SocialMediaData document = (SocialMediaData) item;
        // The checks run in order: an external app id wins even when the row also has a url, and a
        // row with neither only gets a toast.
        if (ListUtils.isNotEmpty(document.getExternalAppId())) {
            SocialLinkOpener.openSocialLink(context, document.getType(), document.getExternalAppId());
        } else if (!ListUtils.isNotEmpty(document.getUrl())) {
            Toast.makeText(context, getString(R.string.document_no_link), Toast.LENGTH_SHORT).show();
        } else if (document.getType().equalsIgnoreCase("localdata")) {
            // A "localdata" url already points at a file on the device, so the image opens without
            // a download.
            openImage(document.getUrl(), document.getTitle());
        } else if (document.getType().equalsIgnoreCase("image")) {
            // Remembered for the GET_FILES answer, which takes the file name from its url and the
            // screen title from its title.
            openingDocument = document;
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
            new ApiRequest().execute(AppController.getInstance().getApiService().getFile(document.getUrl()), null,
                    AppHelper.RequestType.GET_FILES, this);
        } else {
            Intent intent;
            // A row counts as a pdf by its type or by its url ending, ignoring case; for example,
            // ".../Guide.PDF" opens in the pdf view even when its type says otherwise.
            if (document.getType().equalsIgnoreCase("pdf") || document.getUrl().toLowerCase().endsWith(".pdf")) {
                intent = new Intent(context, WebviewPDFActivity.class);
            } else {
                intent = new Intent(context, WebViewActivity.class);
                // Only the general web view receives the menu item's tag.
                intent.putExtra("tag", menuItem.getTag());
            }
            intent.putExtra("URL", document.getUrl());
            intent.putExtra("title", document.getTitle());
            startActivity(intent);
        }
    }

    // Keeps the fetched image in the cache, under the name its url ends with.
    private String saveFile(ResponseBody body) {
        // The file is named after the url's last path segment, without any query; for example,
        // ".../img/car.jpg?v=2" is saved as "car.jpg", and a second document with that name
        // overwrites it.
        File file = new File(getCacheDir(), Uri.parse(openingDocument.getUrl()).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // bytes() reads the whole body into memory before it is written.
            out.write(body.bytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    private void openImage(String path, String title) {
        Intent intent = new Intent(context, ImageDocumentActivity.class);
        intent.putExtra("IMAGE_URL", path);
        intent.putExtra("IMAGE_NAME", title);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(View view, int position, final int documentId) {
        // Delete only runs from the Yes button; No just closes the dialog, and nothing has changed
        // at that point.
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(getString(R.string.document_delete_title))
                .setMessage(getString(R.string.document_delete_message))
                .setPositiveButton(getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteDocument(documentId);
                    }
                })
                .setNegativeButton(getString(R.string.btn_no), null)
                .create().show();
    }

    private void deleteDocument(int documentId) {
        // When offline, no request is made and deletingDocumentId keeps its earlier value.
        if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
            // Set before the request so that the answer can find the row.
            deletingDocumentId = documentId;
            String url = BaseActivity.resolveUrl(DELETE_URL + customerParam() + "&docid=" + documentId, context);
            AppHelper.showProgress(context, getString(R.string.please_wait), false);
            new ApiRequest().execute(AppController.getInstance().getApiService().deleteDocument(url), null,
                    AppHelper.RequestType.DELETE_DOC, this);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }
}
