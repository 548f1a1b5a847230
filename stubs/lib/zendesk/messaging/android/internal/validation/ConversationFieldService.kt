// Stand-in for the Zendesk Messaging SDK's internal ConversationFieldService (not served): the
// project only holds it (ConversationFieldRepository) and calls none of its members.
package zendesk.messaging.android.internal.validation

class ConversationFieldService
