/*
 * Retrofit callback for the visit request made by SetupVisitJob. On success the visit hash becomes
 * the interceptor's static visit token and is saved through the job's context, and the refresh
 * timer is updated. The visitor hash and country id are also saved when present. On failure the
 * error is only logged.
 */
package unnamed;

import com.udemy.android.client.helper.UdemyAPIRequestInterceptor;
import com.udemy.android.dao.model.Visit;
import com.udemy.android.helper.L;
import com.udemy.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VisitSetupCallback implements Callback<Visit> {
    final SetupVisitJob job;

    public VisitSetupCallback(SetupVisitJob job) {
        this.job = job;
    }

    public void handleVisit(Visit visit, Response response) {
        // Nothing is stored unless the visit exists with a non-blank hash, so a missing hash also
        // skips visitor and country and leaves earlier tokens as they were.
        if (visit != null && StringUtils.isNotBlank(visit.getHash())) {
            UdemyAPIRequestInterceptor.visitToken = visit.getHash();
            job.context.addToSharedPref("com.udemy.android.sa.workingWithVideoInPh.visit",
                    UdemyAPIRequestInterceptor.visitToken);
            // The timer is updated right after the visit token is saved, so it resets even when
            // visitor or country data is absent.
            SetupVisitJob.updateVisitRefreshTimer(job.context);
            // isNotBlank treats null, empty and whitespace-only hashes alike, so none of them
            // replace the stored visitor token.
            if (visit.getVisitor() != null && StringUtils.isNotBlank(visit.getVisitor().getHash())) {
                UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
                job.context.addToSharedPref("com.udemy.android.sa.workingWithVideoInPh.visitor",
                        UdemyAPIRequestInterceptor.visitorToken);
            }
            if (visit.getCountry() != null && StringUtils.isNotBlank(visit.getCountry().getId())) {
                job.context.addToSharedPref("com.udemy.android.sa.workingWithVideoInPh.country", visit.getCountry().getId());
            }
        }
    }


    @Override
    public void success(Visit visit, Response response) {
        handleVisit(visit, response);
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure only logs, so tokens and preferences from earlier visits stay in effect.
        L.e(error);
    }


}
