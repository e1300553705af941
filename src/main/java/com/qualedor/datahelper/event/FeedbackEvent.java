package com.qualedor.datahelper.event;

/**
 * Posted by the rating dialog for a low rating; the main screen then opens the support contact.
 */
public class FeedbackEvent {
}
