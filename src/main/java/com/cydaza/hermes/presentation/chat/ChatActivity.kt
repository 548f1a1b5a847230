/*
 * Hosts a single chat room screen. It looks the room up through ChatClient by the id in the
 * intent, themes and inflates the layout, then builds the message and suggestion lists and a
 * presenter that calls back into the ChatView overrides below. The companion's static fields let
 * other code ask whether this room is on screen. A layout listener guesses whether the keyboard is
 * open and hides the suggestion row while it is.
 */
package com.cydaza.hermes.presentation.chat

import android.app.ComponentCaller
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.actions.ChatRoomSession
import app.adapter.ItemAdapter
import chatroom.ChatPresenter
import chatroom.ChatView
import hermes.client.ChatClient
import hermes.client.ChatRoom
import hermes.client.HermesConfiguration
import com.cydaza.hermes.databinding.ActivityChatBinding
import hermes.R
import app.chat5.ChatMessage
import app.chat5.ChatRoomConfiguration
import app.chat5.Disclaimer
import app.chat5.MessageSuggestion
import chat.hermes.SharedChatModuleFactory
import app.utils.addOnTextChangedListener
import insets.applySystemBarsPadding
import app.utils.cancelChatNotification
import app.utils.clearFocusAndHideKeyboard
import app.utils.dialPhoneNumber
import app.utils.enableEdgeToEdge
import app.utils.hide
import app.utils.loadImage
import app.utils.scrollToLastItem
import app.utils.setHiddenIf
import app.ui.utils.setThrottledClickListener as setOnThrottledClickListener
import app.utils.setVisibleIf
import app.utils.show
import app.viewbinding.ActivityViewBindingDelegate
import viewfactory.FeedViewFactory
import viewfactory.ThemeAwareViewFactory

internal class ChatActivity : AppCompatActivity(), ChatView, ItemAdapter.OnItemClickListener<MessageSuggestion> {

    companion object {

        /**
         * Written in loadChatRoom and cleared in onDestroy; it is static, so it belongs to no
         * single instance.
         */
        var chatRoomId: String? = null
            private set

        /**
         * This class only ever writes false to it, in onPause, onResume and onDestroy.
         */
        var chatFlag: Boolean = false

        /**
         * True only between onResume and onPause.
         */
        var resumed: Boolean = false
            private set

        /**
         * Example: room "a" is shown but the screen is paused, so isChatOpenFor("a") returns
         * false.
         */
        fun isChatOpenFor(chatRoomId: String): Boolean = resumed && chatRoomId == this.chatRoomId
    }
    private var chatRoom: ChatRoom? = null
    private var suggestionsAdapter: ItemAdapter<MessageSuggestion>? = null
    private var messagesAdapter: ItemAdapter<ChatMessage>? = null
    private var presenter: ChatPresenter? = null
    /**
     * Assigned in setupPresenter and read in onResume. When onCreate finds no room it calls
     * finish(), and Android then skips onResume, so the read never sees it unset.
     */
    private lateinit var sendChatOpenedEvent: ChatRoomSession
    /**
     * Holds the last reported keyboard state, so the callback fires only when that state changes.
     */
    private var keyboardVisible = false

   private val binding by ActivityViewBindingDelegate(ActivityChatBinding::inflate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        applyWindowFlags()

        val chatRoom = loadChatRoom()
        if (chatRoom != null) {
            // The theme must be applied before setContentView so the inflated views pick it up.
            applyTheme(chatRoom.clientConfiguration)
            setContentView(binding.root)
            binding.root.applySystemBarsPadding()

            initChatRoom(chatRoom)
        } else {
            finish()
        }

        // Runs after initChatRoom so the presenter exists. If no room was found, presenter is null
        // and the message is dropped.
        intent?.getStringExtra("CHAT_INITIAL_MESSAGE")?.let { initialMessage ->
            if (initialMessage.isNotBlank()) {
                presenter?.sendFreeText(initialMessage)
            }
        }
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    override fun onCreateView(
            parent: View?,
            name: String,
            context: Context,
            attrs: AttributeSet
    ): View? {
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * Clearing onUsersChanged stops the room from keeping a callback that would finish this
     * destroyed screen.
     */
    override fun onDestroy() {
        presenter?.stop()
        presenter = null
        chatRoomId = null
        chatRoom?.onUsersChanged = null
        chatRoom = null
        chatFlag =false

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // Updating the intent lets loadChatRoom read the new room id.
        setIntent(intent)
        // At this point the chatRoom field still points to the previous room, so that room's
        // unread count is cleared. The new room's count is cleared later in initChatRoom.
        applyWindowFlags()

        // The presenter of the room shown so far stops before the intent's room gets its own.
        presenter?.stop()
        val chatRoom = loadChatRoom()
        if (chatRoom != null) {
            initChatRoom(chatRoom)
        } else {
            finish()
        }
    }

    override fun onPause() {
        applyWindowFlags()
        resumed = false
        chatFlag = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        applyWindowFlags()
        chatFlag= false
        resumed = true
        sendChatOpenedEvent.clearSession()
    }

    /**
     * Runs on create, new intent, pause and resume, so the notification and unread count are both
     * cleared whenever the screen changes state.
     */
    private fun applyWindowFlags() {
        cancelChatNotification()
        chatRoom?.clearUnreadCount()
    }

    //region UI Setup
    private fun applyTheme(configuration: HermesConfiguration) {
        setTheme(configuration.theme.resource)
    }

    /**
     * Returns null when the client is not initialized. An absent extra is passed on as an empty
     * id, not null. The fields are set even when no room is found, so chatRoomId becomes null in
     * that case. A change of users closes the screen.
     */
    private fun loadChatRoom() = if (ChatClient.isInitialized()) {
        intent?.getStringExtra("CHAT_ROOM_ID_PARAM").orEmpty().let {
            ChatClient.requireInstance().getChatRoom(it)?.apply {
                onUsersChanged = {
                    finish()
                }
            }
        }.also {
            chatRoom = it
            chatRoomId = it?.chatId
        }
    } else {
        null
    }

    private fun initChatRoom(chatRoom: ChatRoom) {
        // Stays disabled until the text watcher sees non-blank input.
        binding.buttonSendMessage.isEnabled = false

        setupListeners()
        setupMessagesList(chatRoom.chatRoomConfiguration)
        setupSuggestionsList()
        updateEmptyState()
        setupPresenter(chatRoom)

        chatRoom.clearUnreadCount()

        addKeyboardListener { isVisible -> updateSuggestions(isVisible) }
    }

    private fun setupListeners() {
        binding.chatRootView.setOnClickListener {
            clearFocusAndHideKeyboard(binding.editTextChatMessage)
        }

        binding.imageViewChatPhoneButton.setOnThrottledClickListener { presenter?.requestPhoneNumber() }

        binding.imageViewChatCloseButton.setOnClickListener { finish() }
        binding.imageViewChatMoreOptionsButton.setOnClickListener { showLeaveDialog() }
        binding.linearLayoutChatEmptyMessageContainer.setOnClickListener {
            clearFocusAndHideKeyboard(binding.editTextChatMessage)
        }

        binding.editTextChatMessage.addOnTextChangedListener { updateSendButton(it) }
        binding.buttonSendMessage.setOnClickListener {
            // Clearing the field fires the text watcher again, which disables the send button.
            presenter?.sendFreeText(binding.editTextChatMessage.text.toString())
            binding.editTextChatMessage.setText(null)
        }
    }

    private fun showLeaveDialog() {
        val dialog: Dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.leave_chat_title)
            setMessage(R.string.leave_chat_message)
            setNegativeButton(R.string.cancel, null)
            // Reports the chat user, then shows the info dialog from the report's callback.
            setPositiveButton(R.string.leave_chat) { _, _ ->
                presenter?.reportChatUser(this@ChatActivity) {
                    showInfoDialog()
                }
            }
        }.create()
        dialog.show()
    }

    private fun showInfoDialog() {
        val dialog: Dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.chat_info_title)
            setMessage(R.string.chat_info_message)
            setPositiveButton(R.string.ok, null)
        }.create()
        dialog.show()
    }

    private fun setupMessagesList(configuration: ChatRoomConfiguration) {
        // The factory gets the current user's id.
        messagesAdapter = ItemAdapter(items = emptyArray(), typeFactory = FeedViewFactory(configuration.user.id))
        binding.recyclerViewChatMessages.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerViewChatMessages.adapter = messagesAdapter
    }

    private fun setupSuggestionsList() {
        suggestionsAdapter = ItemAdapter<MessageSuggestion>(
            items = emptyArray(),
            typeFactory = ThemeAwareViewFactory(context = this)
        ).also { adapter ->
            adapter.itemClickListener = this
        }

        binding.recyclerViewChatMessageSuggestions.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewChatMessageSuggestions.adapter = suggestionsAdapter
    }

    private fun setupPresenter(chatRoom: ChatRoom) {
        val sharedChatModuleFactory = SharedChatModuleFactory

        // Built for each room. onResume clears its session.
        sendChatOpenedEvent = sharedChatModuleFactory.createChatRoomController(
            chatRoom = chatRoom
        )

        // The factory may return null. In that case nothing is started and every presenter call in
        // this class does nothing.
        presenter = sharedChatModuleFactory.createChatPresenter(
            view = this,
            chatRoom = chatRoom
        )?.also { it.start() }
    }
    //endregion

    //region Suggestions
    override fun showMessageSuggestions(messageSuggestions: List<MessageSuggestion>?) {
        // A null list leaves the current suggestions shown.
        messageSuggestions?.let {
            suggestionsAdapter?.update(items = it.toTypedArray())
        }
    }

    override fun onItemClick(item: MessageSuggestion) {
        presenter?.sendSuggestedMessage(item)
        clearFocusAndHideKeyboard(binding.editTextChatMessage)
    }
    //endregion

    //region Messages
    private fun updateEmptyState() {
        // A null adapter counts as having no messages.
        val hasMessages = messagesAdapter.let { it != null && !it.isEmpty() }

        binding.linearLayoutChatEmptyMessageContainer.setVisibleIf { !hasMessages }
        binding.recyclerViewChatMessages.setVisibleIf { hasMessages }
    }

    private fun updateSendButton(editable: Editable) {
        binding.buttonSendMessage.isEnabled = editable.isNotBlank()
    }

    private fun updateSuggestions(isKeyboardVisible: Boolean) {
        binding.recyclerViewChatMessageSuggestions.setHiddenIf { isKeyboardVisible }
        binding.recyclerViewChatMessages.scrollToLastItem()
    }

    override fun showChatMessages(messages: List<ChatMessage>) {
        // The trailing lambda scrolls to the end and refreshes the empty state after the update.
        messagesAdapter?.update(
            items = messages.toTypedArray(),
            onItemClickListener = object : ItemAdapter.OnItemClickListener<ChatMessage> {
                override fun onItemClick(item: ChatMessage) {
                    val phone = item.text?.let {
                        // Matches an optional leading "+" or "(", then digits, spaces, hyphens or
                        // parentheses, starting and ending with a digit. Example: "Call +1 (555)
                        // 123-4567 now" gives "+1 (555) 123-4567".
                        val rgx = Regex("[\\+\\(]?\\d[0-9 \\-\\(\\)]*\\d", RegexOption.IGNORE_CASE)
                        rgx.find(it)?.value
                    }

                    if (phone != null) {
                        presenter?.sendPhoneMessage(phone)
                    } else item.text?.let{
                        presenter?.sendPhoneMessage(it)
                    }
                }
            }
        ) { scrollToLatestMessage() }
    }

    private fun scrollToLatestMessage() {
        updateEmptyState()
        binding.recyclerViewChatMessages.scrollToLastItem()
    }
    //endregion

    //region Keyboard
    private fun addKeyboardListener(onKeyboardStateChange: (Boolean) -> Unit) {
        binding.chatRootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.chatRootView.getWindowVisibleDisplayFrame(rect)

            // The difference is the part of the root view that the visible window frame does not
            // cover.
            val heightDiff = binding.chatRootView.rootView.height - (rect.bottom - rect.top)
            // The threshold is in dp. Example: at density 2.0, a root 2000 px tall and a visible
            // frame 1400 px tall give a difference of 600 px, which is 300 dp, so the keyboard
            // counts as visible.
            val newState = heightDiff / resources.displayMetrics.density > 200

            if (keyboardVisible != newState) {
                keyboardVisible = newState
                onKeyboardStateChange(newState)
            }
        }
    }
    //endregion

    private fun canCallPhone(chatRoom: ChatRoom): Boolean {
        // The phone button is shown only when the interlocutor has a phone number and the client
        // configuration enables the phone option.
        val hasPhoneNumber = !chatRoom.chatRoomConfiguration.interlocutor.phone.isNullOrBlank()
        val phoneFeatureEnabled = chatRoom.clientConfiguration.isPhoneOptionEnabled
        return hasPhoneNumber && phoneFeatureEnabled
    }

    //region ChatView
    override fun setInterlocutorAvailable(available: Boolean) {
        // An unavailable interlocutor only dims the button. It still accepts clicks.
        val imageButtonAlpha = if (available) 1.0f else 0.2f
        binding.imageViewChatPhoneButton.alpha = imageButtonAlpha
    }

    override fun showChatRoom(chatRoom: ChatRoom) {
        binding.textViewChatName.text = chatRoom.chatRoomConfiguration.interlocutor.name
        binding.imageViewChatAvatar.loadImage(chatRoom.chatRoomConfiguration.interlocutor.image)
        binding.imageViewChatPhoneButton.setVisibleIf { canCallPhone(chatRoom) }
    }

    /**
     * The fragment's own tag is used as the transaction tag, so it may be null.
     */
    override fun showDialog(dialogFragment: DialogFragment) =
        dialogFragment.show(supportFragmentManager, dialogFragment.tag)

    override fun showDisclaimer(disclaimer: Disclaimer) {
        binding.disclaimerView.apply {
            showDisclaimer(disclaimer = disclaimer)
        }.show()
    }

    override fun showNoDisclaimer() {
        binding.disclaimerView.hide()
    }

    override fun setPhoneEnabled(enabled: Boolean) {
        // Shows or hides the whole message input container.
        binding.relativeLayoutChatSendMessageContainer.setVisibleIf { enabled }
    }

    /**
     * Dials and invokes onCallDone only for a non-null number. The screen closes in either case.
     */
    override fun dialPhone(phoneNumber: String?) {
        phoneNumber?.let {
            dialPhoneNumber(phoneNumber)
            chatRoom?.onCallDone?.invoke()
        }
        finish()
    }

    override fun hideLoading() {
        binding.imageViewChatMoreOptionsButton.show()
        // The phone button's layout params are changed in place, setting its end margin to zero.
        val params = binding.imageViewChatPhoneButton.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = 0
    }
    //endregion
}
