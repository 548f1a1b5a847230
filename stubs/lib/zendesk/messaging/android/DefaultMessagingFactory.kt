// Stand-in for the Zendesk Messaging SDK (zendesk.messaging.android.DefaultMessagingFactory):
// the factory handed to Zendesk.initialize; the stand-in Zendesk builds its own Messaging.
package zendesk.messaging.android

class DefaultMessagingFactory
