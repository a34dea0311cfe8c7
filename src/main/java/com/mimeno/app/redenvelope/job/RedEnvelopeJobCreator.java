/*
 * Turns job tags back into Job instances for android-job; only "job_redshower_tag" yields a job, a
 * new RedEnvelopeShowerJob on every call.
 */
package com.mimeno.app.redenvelope.job;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class RedEnvelopeJobCreator implements JobCreator {

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        switch (tag){
            case "job_redshower_tag":
                return new RedEnvelopeShowerJob();

            default:
                // Null tells the library this creator has no job for the tag.
                return null;
        }

    }
}
