/*
 * Turns a PatientIssue into a high-priority system notification that opens MainActivity when
 * tapped. The patient's full name goes into the title and the issue message into the body, and
 * getPendingIntent wraps the launch intent so the system can start the activity later.
 */
package com.belmetix.dr_bill.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.common.di.PerApplication;
import com.belmetix.dr_bill.data.models.PatientIssue;
import com.belmetix.dr_bill.ui.main.MainActivity;

import javax.inject.Inject;

@PerApplication
public class NotificationBuilder {

    private final Context context;

    private final Resources resources;

    @Inject
    public NotificationBuilder(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    /**
     * issue.getPatient() must be non-null, because its full name is formatted into the title
     * string resource.
     */
    public Notification build(PatientIssue issue) {
        Intent intent = new Intent(context, MainActivity.class);

        PendingIntent intentPending = getPendingIntent(intent);
        String contextTitle = resources.getString(R.string.patient_issues_notification_title,
            issue.getPatient().getFullName());

        return new NotificationCompat.Builder(context)
            .setSmallIcon(R.drawable.notification_small)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notification_large))
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(intentPending)
            .setContentTitle(contextTitle)
            .setContentText(issue.getMessage())
            .build();
    }

    private PendingIntent getPendingIntent(Intent intent) {
        // NEW_TASK is needed to start an activity from a non-activity Context, and CLEAR_TOP
        // closes any activities above an existing MainActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The PendingIntent is immutable and can be sent any number of times. Request code 0 is
        // used for every notification.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
