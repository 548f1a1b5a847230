/*
 * Defines the analytics events of the document validation list, each with a fixed name and a
 * property map. The companion factories build small maps that the subclasses join with +, and
 * their keys never overlap. For example, DocumentItemTapEvent carries four properties: document,
 * document_status, document_recognizer and profile. Skip, load failure and support events carry
 * only the profile.
 */
package app.documents

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.events2.toNormalizedValue
import app.documents.verification.VerificationProfile
import app.ui.utils.listWrapper
import app.ui.utils.stringWrapper

sealed class DocumentValidationEvent(
		name: String, properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {
	
	/**
	 * Each object gives one analytics property name; the factories below are the only places that
	 * use them as map keys.
	 */
	sealed class ParamKey(propertyName: String) : AnalyticsPropertyName(propertyName) {
		object DocumentsKey : ParamKey("documents")
		object DocumentKey : ParamKey("document")
		object DocumentStatusKey : ParamKey("document_status")
		object DocumentRecognizerKey : ParamKey("document_recognizer")
		object ProfileKey : ParamKey("profile")
		object SourceKey : ParamKey("source")
	}
	
	/**
	 * Being in the companion lets the subclass constructor arguments call these helpers before the
	 * base AnalyticsEvent exists.
	 */
	companion object EventParamsFactory {
		
		/**
		 * Returns two entries, documents as a list value and source, because sourceParams is
		 * appended.
		 */
		fun documentsParams(documents: List<String>, source: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
				ParamKey.DocumentsKey to listWrapper(documents)
		) + sourceParams(source)
		
		fun documentParams(document: String, status: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
				ParamKey.DocumentKey to stringWrapper(document),
				ParamKey.DocumentStatusKey to stringWrapper(status)
		)
		
		/**
		 * Always the same constant recognizer value, so every event that includes it reports one
		 * recognizer.
		 */
		fun recognizerParams(): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
				ParamKey.DocumentRecognizerKey to stringWrapper("zenratro")
		)
		
		fun sourceParams(source: String): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
				ParamKey.SourceKey to stringWrapper(source)
		)
		
		/**
		 * Private, yet reachable by the nested event classes; the profile is sent as its
		 * normalized raw value.
		 */
		private fun profileParams(profile: VerificationProfile): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
				ParamKey.ProfileKey to profile.rawValue.toNormalizedValue()
		)
	}
	
	class SkipTapEvent(profile: VerificationProfile) : DocumentValidationEvent(
			"app-document_validation_list_skip_tap", profileParams(profile))
	
	/**
	 * Carries recognizer, profile and source, but not the document list.
	 */
	class DocumentListViewEvent(profile: VerificationProfile, source: String) : DocumentValidationEvent(
			"app-document_validation_list_view", recognizerParams() + profileParams(profile) + sourceParams(source))
	
	class DocumentItemTapEvent(
			document: String,
			documentStatus: String,
			profile: VerificationProfile
	) : DocumentValidationEvent(
			"app-document_validation_list_item_tap",
			documentParams(document, documentStatus) + recognizerParams() + profileParams(profile))
	
	class DocumentItemAddTapEvent(
			document: String,
			documentStatus: String,
			profile: VerificationProfile
	) : DocumentValidationEvent(
			"app-document_validation_list_item_add_tap",
			documentParams(document, documentStatus) + recognizerParams() + profileParams(profile))
	
	/**
	 * Sends documents, source, recognizer and profile, for four keys in all.
	 */
	class DocumentsLoadedEvent(documents: List<String>,
	                           source: String,
	                           profile: VerificationProfile
	) : DocumentValidationEvent(
			"app-document_validation_list_loaded",
			documentsParams(documents, source) + recognizerParams() + profileParams(profile))
	
	class LoadFailEvent(profile: VerificationProfile) : DocumentValidationEvent(
			"app-document_validation_list_load_fail", profileParams(profile))
	
	class ContinueTapEvent(
			documents: List<String>,
			source: String,
			profile: VerificationProfile
	) : DocumentValidationEvent(
			"app-document_validation_list_continue_tap",
			(documentsParams(documents, source) + recognizerParams()) + profileParams(profile))
	
	class SupportContactViewEvent(profile: VerificationProfile) : DocumentValidationEvent(
			"app-document_validation_list_support_contact_view", profileParams(profile))
	
	class SupportContactTapEvent(profile: VerificationProfile) : DocumentValidationEvent(
			"app-document_validation_list_support_contact_tap", profileParams(profile))
}
