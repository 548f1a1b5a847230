/*
 * Turns the checkout response JSON, which Gson fills through the @SerializedName keys, into domain
 * CheckoutModule values. Each subclass of the sealed class holds the raw fields of one module
 * kind, often with nested property classes, and its toCheckoutModule copies those fields into the
 * matching CheckoutModule type. Along the way it resolves string codes through the domain types'
 * fromValue or fromName and puts defaults in place of absent optional values. Required keys are
 * lateinit fields, so a missing or null key does not fail at parse time. It fails later, with
 * UninitializedPropertyAccessException, when conversion, equals, hashCode or toString reads that
 * field. Only ProductsModule reads the clock passed to the conversion.
 */
package app.checkout.response

import actions2.ActionOptionApiModel
import app.oob.AuctionConfigOob as AuctionConfigApiModel
import api.models.ComplianceInfoApiModel
import api.models.EstimatedVehiclePaymentConfigApiModel
import api.models.PopupDisplayApiModel
import app.injection.Clock2
import app.rider.state.ServiceType
import app.rider.state.toRideType
import checkout4.Product2 as Product
import com.cydaza.rider.domain.checkout.CheckoutModule
import com.google.gson.annotations.SerializedName
import payment7.GatewayType
import pricing.api.BreakdownApiModel
import java.util.Date

/**
 * Base of every module wire shape declared here. None of the subclasses takes constructor
 * parameters, so Gson can build each one through its no-arg constructor. Field initializers such
 * as `= null` or `= false` therefore apply before JSON values are written. Each subclass
 * hand-writes equals, hashCode and toString over exactly the fields it deserializes, so two
 * instances parsed from identical JSON compare equal. The clock argument and any converted domain
 * object play no part in that equality.
 */
sealed class CheckoutModuleApiModel {

  /**
   * Builds the domain module from the fields Gson populated, so call it only after
   * deserialization. Calling it on a bare constructed instance throws as soon as a lateinit field
   * is read. Only ProductsModule reads timeProvider; every other subclass ignores it.
   */
  abstract fun toCheckoutModule(timeProvider: Clock2): CheckoutModule

  /**
   * Message module: the keys type and properties are required, and inside properties so are
   * message and custom_action. A JSON object lacking any of them parses without error but throws
   * when converted.
   */
  class MessageModule : CheckoutModuleApiModel() {
    /**
     * The field is private and has no setter, so after construction only this class or reflection
     * such as Gson's can assign it.
     */
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("properties")
    private lateinit var properties: MessageProperties

    /**
     * Arguments are positional, so their order must follow the CheckoutModule.Message constructor.
     * Several of them are Strings or String?, which means swapping two of them still compiles but
     * puts text in the wrong slot.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule = CheckoutModule.Message(
            type,
            properties.title,
            properties.message,
            properties.imageUrl,
            properties.trackId,
            properties.customAction.let {
              // customAction is lateinit and is read unconditionally here. A payload without
              // custom_action therefore throws during conversion instead of producing a message
              // with no action. Its four fields are copied one by one into the domain Action.
              CheckoutModule.Message.Action(
                  it.actionId,
                  it.deeplink,
                  it.text,
                  it.trackId
              )
            }
    )

    /**
     * Comparison is deep. The properties check delegates to MessageProperties.equals, which in
     * turn relies on ActionOptionApiModel's own equals for the action.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MessageModule) return false

      if (type != other.type) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same two fields equals checks. For example, if
     * type hashes to 2 and properties to 5, the result is 31 × 2 + 5 = 67.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + properties.hashCode()
      return result
    }

    /**
     * Reads both lateinit fields, so even logging an incompletely parsed instance throws.
     */
    override fun toString(): String {
      return "MessageModuleApiModel(type=$type, properties=$properties)"
    }

    /**
     * Optional keys (title, image_url, track_id) default to null through their initializers.
     * message and custom_action have no default and must be present.
     */
    class MessageProperties {
      @SerializedName("title")
      var title: String? = null
      @SerializedName("message")
      lateinit var message: String
      @SerializedName("image_url")
      var imageUrl: String? = null
      @SerializedName("track_id")
      var trackId: String? = null
      @SerializedName("custom_action")
      lateinit var customAction: ActionOptionApiModel

      /**
       * Compares all five fields in the order they are declared. Each comparison is null-safe
       * because Kotlin's != handles null operands.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageProperties) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (imageUrl != other.imageUrl) return false
        if (trackId != other.trackId) return false
        if (customAction != other.customAction) return false

        return true
      }

      /**
       * A null optional field contributes 0. A null title and a title whose hash happens to be 0
       * therefore hash alike, but equals still tells them apart, which keeps the equals/hashCode
       * contract.
       */
      override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + message.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + customAction.hashCode()
        return result
      }

      /**
       * The customAction field is printed under the label "action", so log output will not show
       * the property name.
       */
      override fun toString(): String {
        return "Properties(title=$title, " +
                "message=$message, " +
                "imageUrl=$imageUrl, " +
                "trackId=$trackId, " +
                "action=$customAction)"
      }
    }
  }

  /**
   * Work profile selector. Both the option list and the selected value arrive as plain strings and
   * are resolved into the domain enum-like type only during conversion.
   */
  class WorkProfileModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: WorkProfileProperties

    /**
     * Each API option becomes a domain Option, and map keeps the server's order. The option id and
     * properties.selected both pass through the same WorkProfileOption.fromValue lookup, so the
     * selected value and the option ids are read against one set of codes.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      return CheckoutModule.WorkProfileModule(
              type,
              header,
              properties.options.map { option ->
                CheckoutModule.WorkProfileModule.Option(
                        CheckoutModule.WorkProfileModule.WorkProfileOption.fromValue(option.id),
                        option.title
                )
              },
              CheckoutModule.WorkProfileModule.WorkProfileOption.fromValue(properties.selected)
      )
    }

    /**
     * header is nullable and compared null-safely. Two modules that both lack a header are equal
     * if their other fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WorkProfileModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * A missing header adds 0 at its step. For example, with type hash 3, no header and properties
     * hash 4, the result is 31 × (31 × 3 + 0) + 4 = 2887.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    override fun toString(): String {
      return "WorkProfileModuleApiModel(type=$type, header=$header, properties=$properties)"
    }

    /**
     * Both keys are required lateinit fields. An empty options list is accepted and converts to an
     * empty domain list.
     */
    class WorkProfileProperties {
      @SerializedName("options")
      lateinit var options: List<WorkProfileOption>
      @SerializedName("selected")
      lateinit var selected: String

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkProfileProperties) return false

        if (options != other.options) return false
        if (selected != other.selected) return false

        return true
      }

      override fun hashCode(): Int {
        var result = options.hashCode()
        result = 31 * result + selected.hashCode()
        return result
      }

      override fun toString(): String {
        return "Properties(options=$options, selected=$selected)"
      }

      /**
       * This is the API-side option, with a raw id and title. Inside toCheckoutModule, `option` is
       * this type, while the domain type with the same simple name is always written fully
       * qualified to avoid the clash.
       */
      class WorkProfileOption {
        @SerializedName("id")
        lateinit var id: String
        @SerializedName("title")
        lateinit var title: String

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is WorkProfileOption) return false

          if (id != other.id) return false
          if (title != other.title) return false

          return true
        }

        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + title.hashCode()
          return result
        }

        override fun toString(): String {
          return "Option(id=$id, title=$title)"
        }
      }
    }
  }

  /**
   * Shows the currently chosen payment method. Only type, properties and properties.text are
   * required.
   */
  class PaymentMethodModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: PaymentMethodProperties

    /**
     * subtitleTextStyle may be null and is handed to PaymentMethodTextStyle.fromName as it is. The
     * two flags default to false when the keys are absent. gatewayType stays a raw String here,
     * whereas AddPaymentMethodOptionsModule resolves gateway ids through GatewayType.fromValue.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      return CheckoutModule.PaymentMethodModule(
          type,
          header,
          properties.iconUrl,
          properties.text,
          properties.subtitleText,
          CheckoutModule.PaymentMethodModule.PaymentMethodTextStyle.fromName(properties.subtitleTextStyle),
          properties.toolbarText,
          properties.scrollToModuleEnabled ?: false,
          properties.clickable ?: false,
          properties.gatewayType
      )
    }

    /**
     * Equality is by type, header and the full properties object. Two modules differing only in,
     * say, clickable are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentMethodModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Folds type, header (0 when null) and properties in the same order equals compares them.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    override fun toString(): String {
      return "PaymentMethodModuleApiModel(type=$type, header=$header, properties=$properties)"
    }

    /**
     * text is the only required property. Every other key may be absent, in which case it stays
     * null until conversion applies defaults.
     */
    class PaymentMethodProperties {
      @SerializedName("icon_url")
      var iconUrl: String? = null
      @SerializedName("text")
      lateinit var text: String
      @SerializedName("subtitle_text")
      var subtitleText: String? = null
      @SerializedName("subtitle_text_style")
      var subtitleTextStyle: String? = null
      @SerializedName("toolbar_text")
      var toolbarText: String? = null
      @SerializedName("scroll_to_module_enabled")
      var scrollToModuleEnabled: Boolean? = null
      @SerializedName("clickable")
      var clickable: Boolean? = null
      @SerializedName("gateway_type")
      var gatewayType: String? = null

      /**
       * The Boolean? fields are compared as nullable values, so null and false count as different
       * here even though conversion maps both to false.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodProperties) return false

        if (iconUrl != other.iconUrl) return false
        if (text != other.text) return false
        if (subtitleText != other.subtitleText) return false
        if (subtitleTextStyle != other.subtitleTextStyle) return false
        if (toolbarText != other.toolbarText) return false
        if (scrollToModuleEnabled != other.scrollToModuleEnabled) return false
        if (clickable != other.clickable) return false
        if (gatewayType != other.gatewayType) return false

        return true
      }

      /**
       * Every nullable field contributes 0 when null. For example, with iconUrl null and text
       * hashing to 1, the first two steps give 31 × 0 + 1 = 1 before the remaining fields are
       * folded in.
       */
      override fun hashCode(): Int {
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        result = 31 * result + (subtitleText?.hashCode() ?: 0)
        result = 31 * result + (subtitleTextStyle?.hashCode() ?: 0)
        result = 31 * result + (toolbarText?.hashCode() ?: 0)
        result = 31 * result + (scrollToModuleEnabled?.hashCode() ?: 0)
        result = 31 * result + (clickable?.hashCode() ?: 0)
        result = 31 * result + (gatewayType?.hashCode() ?: 0)
        return result
      }

      /**
       * The label printed for scrollToModuleEnabled is scrollToVisible, so searches in logs should
       * use that label.
       */
      override fun toString(): String =
          "Properties(iconUrl=$iconUrl, " +
              "text=$text, " +
              "subtitleText=$subtitleText, " +
              "subtitleTextStyle=$subtitleTextStyle, " +
              "toolbarText=$toolbarText, " +
              "scrollToVisible=$scrollToModuleEnabled, " +
              "clickable=$clickable, " +
              "gatewayType=$gatewayType)"
    }
  }

  /**
   * Has no properties object. Conversion copies only type and the optional header into the domain
   * SelectPaymentMethodModule.
   */
  class SelectPaymentMethodModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null

    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      return CheckoutModule.SelectPaymentMethodModule(
          this.type,
          this.header
      )
    }

    /**
     * Requires the other object to be a SelectPaymentMethodModule. An AddPaymentMethodModule with
     * identical type and header is therefore never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelectPaymentMethodModule) return false

      if (type != other.type) return false
      if (header != other.header) return false

      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "SelectPaymentMethodModuleApiModel(type=$type, header=$header)"
  }

  /**
   * Has the same two fields as SelectPaymentMethodModule. It is told apart only by its class and
   * by converting to CheckoutModule.AddPaymentMethodModule.
   */
  class AddPaymentMethodModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null

    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      return CheckoutModule.AddPaymentMethodModule(
          this.type,
          this.header
      )
    }

    /**
     * The is-check is what keeps this type distinct from SelectPaymentMethodModule, since their
     * fields are identical.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddPaymentMethodModule) return false

      if (type != other.type) return false
      if (header != other.header) return false

      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AddPaymentMethodModuleApiModel(type=$type, header=$header)"
  }

  /**
   * Lists gateways the user can add. properties is required, while its options list may be null.
   */
  class AddPaymentMethodOptionsModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: OptionsProperties

    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      // A null options list converts to an empty list rather than null, so the domain module
      // always receives a list. showOther is copied directly from the properties.
      return CheckoutModule.AddPaymentMethodOptionsModule(
          type = this.type,
          header = this.header,
          options = this.properties.options?.mapNotNull {
            // GatewayType.fromValue returns null for ids it cannot resolve, and the null check
            // right below depends on that.
            val gatewayType = GatewayType.fromValue(it.id)
            // Unresolved ids are dropped by mapNotNull instead of failing the whole module. For
            // example, if only the first of the ids "a" and "b" resolves, one Option remains, and
            // the order of the survivors is kept.
            if (gatewayType == null) {
              null
            } else {
              // The raw id is kept alongside the resolved gatewayType. A missing key becomes an
              // empty string through orEmpty, so Option always receives a non-null key.
              CheckoutModule.AddPaymentMethodOptionsModule.Option(
                  it.id,
                  it.title,
                  it.iconUrl,
                  gatewayType,
                  it.key.orEmpty()
              )
            }
          } ?: emptyList(),
          showOther = this.properties.showOther
      )
    }

    /**
     * Compares the raw properties, including options whose ids would be dropped at conversion. Two
     * modules can therefore be unequal here yet convert to equal option lists.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddPaymentMethodOptionsModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Standard fold over type, header (0 when null) and properties.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    override fun toString(): String =
        "AddPaymentMethodOptionsModuleApiModel(type=$type, header=$header, properties=$properties)"

    /**
     * options stays null when the key is absent. showOther keeps its false initializer when the
     * key is absent, because the no-arg constructor runs first.
     */
    class OptionsProperties {
      @SerializedName("options")
      var options: List<OptionItem>? = null
      @SerializedName("show_other")
      var showOther: Boolean = false

      /**
       * A null options list and an empty one are unequal here, although conversion turns both into
       * an empty list.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionsProperties) return false

        if (options != other.options) return false
        if (showOther != other.showOther) return false

        return true
      }

      /**
       * A null options list contributes 0. showOther contributes its Boolean hash.
       */
      override fun hashCode(): Int {
        var result = options?.hashCode() ?: 0
        result = 31 * result + showOther.hashCode()
        return result
      }

      override fun toString(): String =
          "Properties(options=$options, showOther=$showOther)"

      /**
       * id and title are required. icon_url and key may be absent and stay null.
       */
      class OptionItem {
        @SerializedName("id")
        lateinit var id: String
        @SerializedName("title")
        lateinit var title: String
        @SerializedName("icon_url")
        var iconUrl: String? = null
        @SerializedName("key")
        var key: String? = null

        /**
         * Compares all four fields, the nullable ones null-safely.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OptionItem) return false

          if (id != other.id) return false
          if (title != other.title) return false
          if (iconUrl != other.iconUrl) return false
          if (key != other.key) return false

          return true
        }

        /**
         * Folds id, title, then iconUrl and key, each nullable one contributing 0 when null.
         */
        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + title.hashCode()
          result = 31 * result + (iconUrl?.hashCode() ?: 0)
          result = 31 * result + (key?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String =
            "Option(id=$id, title=$title, icon=$iconUrl, key=$key)"
      }
    }
  }

  /**
   * Map preview. properties and properties.size are required, while path and stops are optional.
   */
  class MapModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: MapProperties

    /**
     * size is resolved through MapSize.fromValue. path is passed through as the nullable
     * routePath. A missing stops list becomes an empty list, so the domain module never receives
     * null stops.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule = CheckoutModule.MapModule(
        type = this.type,
        header = this.header,
        size = CheckoutModule.MapModule.MapSize.fromValue(properties.size),
        routePath = this.properties.path,
        stops = this.properties.stops?.map {
          // The named parameter is makerName and is fed from markerName. coordinates is passed as
          // the raw List<Double>, and nothing here checks its length or the order of its values.
          CheckoutModule.MapModule.Stop(
              nameOrAddress = it.nameOrAddress,
              makerName = it.markerName,
              latLng = it.coordinates
          )
        } ?: emptyList()
    )

    /**
     * Deep comparison through MapProperties, which includes every stop and its coordinate list.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MapModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Standard fold over type, header (0 when null) and properties.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    override fun toString(): String = "MapModuleApiModel(type=$type, header=$header, properties=$properties)"

    /**
     * size is required. path and stops stay null when absent.
     */
    class MapProperties {
      @SerializedName("size")
      lateinit var size: String
      @SerializedName("path")
      var path: String? = null
      @SerializedName("stops")
      var stops: List<MapStop>? = null

      /**
       * Compares size, path and the stop list, where list equality checks each MapStop in order.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapProperties) return false

        if (size != other.size) return false
        if (path != other.path) return false
        if (stops != other.stops) return false

        return true
      }

      /**
       * The two nullable fields contribute 0 when null.
       */
      override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (stops?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "Properties(size=$size, path=$path, stops=$stops)"

      /**
       * markerName and coordinates are required. nameOrAddress may be absent.
       */
      class MapStop {
        @SerializedName("name_or_address")
        var nameOrAddress: String? = null
        @SerializedName("marker_name")
        lateinit var markerName: String
        @SerializedName("coordinates")
        lateinit var coordinates: List<Double>

        /**
         * coordinates is compared as a List<Double> element by element, so [1.0, 2.0] and [2.0,
         * 1.0] are unequal.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is MapStop) return false

          if (nameOrAddress != other.nameOrAddress) return false
          if (markerName != other.markerName) return false
          if (coordinates != other.coordinates) return false

          return true
        }

        /**
         * Folds nameOrAddress (0 when null), markerName and the coordinate list's own hash.
         */
        override fun hashCode(): Int {
          var result = nameOrAddress?.hashCode() ?: 0
          result = 31 * result + markerName.hashCode()
          result = 31 * result + coordinates.hashCode()
          return result
        }

        /**
         * markerName is printed under the label makerName, the same name as the domain Stop
         * parameter it feeds.
         */
        override fun toString(): String = "Stop(nameOrAddress=$nameOrAddress, makerName=$markerName, coordinates=$coordinates)"
      }
    }
  }

  /**
   * Informational banner. style, banner_type and title are required inside properties.
   */
  class BannerModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: BannerProperties

    /**
     * style is resolved through BannerStyle.fromName, while bannerType is passed on as a raw
     * String. iconUrl goes to the parameter named icon, and description and deeplink stay
     * nullable.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule = CheckoutModule.BannerModule(
            type = this.type,
            header = this.header,
            title = this.properties.title,
            description = this.properties.description,
            style = CheckoutModule.BannerModule.BannerStyle.fromName(this.properties.style),
            bannerType = this.properties.bannerType,
            icon = this.properties.iconUrl,
            deeplink = this.properties.deeplink
    )

    /**
     * Deep comparison through BannerProperties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BannerModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Standard fold over type, header (0 when null) and properties.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    override fun toString(): String = "BannerModuleApiModel(type=$type, header=$header, properties=$properties)"

    /**
     * The first three fields are lateinit and required. description, icon_url and deeplink stay
     * null when absent.
     */
    class BannerProperties {
      @SerializedName("style")
      lateinit var style: String
      @SerializedName("banner_type")
      lateinit var bannerType: String
      @SerializedName("title")
      lateinit var title: String
      @SerializedName("description")
      var description: String? = null
      @SerializedName("icon_url")
      var iconUrl: String? = null
      @SerializedName("deeplink")
      var deeplink: String? = null

      /**
       * Compares all six fields in declaration order.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerProperties) return false

        if (style != other.style) return false
        if (bannerType != other.bannerType) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (iconUrl != other.iconUrl) return false
        if (deeplink != other.deeplink) return false

        return true
      }

      /**
       * The required strings are folded first, then each nullable one contributes 0 when null.
       */
      override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + bannerType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String = "Properties(style=$style, bannerType=$bannerType, title=$title, " +
              "description=$description, iconUrl=$iconUrl, deeplink=$deeplink)"
    }
  }

  /**
   * Carries only type. There is no header or properties to read.
   */
  class DividerModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String

    /**
     * Dividers read no header key; key receives the same value as type.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule = CheckoutModule.Divider(
            type = this.type,
            key = this.type
    )

    /**
     * Equality depends on type alone, so any two dividers with the same type string are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DividerModule) return false

      if (type != other.type) return false

      return true
    }

    /**
     * Matches equals, which compares only type, so equal dividers always hash alike.
     */
    override fun hashCode(): Int = type.hashCode()
    override fun toString(): String = "DividerModuleApiModel(type=$type)"
  }

  /**
   * Product offers for checkout, and the only subclass that reads the clock passed to
   * toCheckoutModule.
   */
  class ProductsModule : CheckoutModuleApiModel() {
    @SerializedName("type")
    private lateinit var type: String
    @SerializedName("header")
    private var header: String? = null
    @SerializedName("properties")
    private lateinit var properties: ProductsProperties

    /**
     * Product conversion runs first, then the module fields. Kotlin evaluates named arguments in
     * source order, so the module's receivedAtLocalTime is a separate currentTimeMillis read taken
     * after every product has already been stamped. enabled, expiredAt and createdAt are copied
     * unchanged, and the products keep the order they arrived in.
     */
    override fun toCheckoutModule(timeProvider: Clock2): CheckoutModule {
      return CheckoutModule.ProductsModule(
          type = this.type,
          header = this.header,
          products = this.properties.products.map {
            // Product here is the imported alias for checkout4.Product2, not the nested API class
            // Product2 declared below. Each product gets its own currentTimeMillis reading. A null
            // credit becomes false, a missing eta becomes an empty string, and tags stay null
            // rather than empty when absent. price, compliance, payment config, popup and auction
            // config stay null when absent; otherwise they are converted by their own mappers.
            // serviceType is required and passes through toRideType.
            Product(
                id = it.id,
                groupId = it.groupId,
                name = it.name,
                description = it.description,
                visualData = Product.VisualData(
                    size = Product.VisualData.Size2.fromValue(it.visualData.size),
                    selected = Product.VisualData.SelectedOption(
                        headerText = it.visualData.selected.headerText,
                        headerDescription = it.visualData.selected.headerDescription,
                        bodyTextPrimary = it.visualData.selected.bodyTextPrimary,
                        bodyTextSecondary = it.visualData.selected.bodyTextSecondary,
                        bodyDescriptionPrimary = it.visualData.selected.bodyDescriptionPrimary,
                        bodyDescriptionSecondary = it.visualData.selected.bodyDescriptionSecondary,
                        imageUrl = it.visualData.selected.iconUrl
                    ),
                    unselected = Product.VisualData.Unselected(
                        textPrimary = it.visualData.unselected.textPrimary,
                        textSecondary = it.visualData.unselected.textSecondary,
                        description = it.visualData.unselected.description
                    ),
                    summary = Product.VisualData.Summary(
                        title = it.visualData.summary.title,
                        subtitle = it.visualData.summary.subtitle,
                        imageUrl = it.visualData.summary.iconUrl,
                        priceFormatted = it.visualData.summary.priceFormatted
                    ),
                    tags = it.visualData.tags?.map { tag ->
                      Product.VisualData.Tag2(
                          tag.text,
                          Product.VisualData.Tag2.TagStyle.fromName(tag.style),
                          tag.expiredAt
                      )
                    }
                ),
                ttlInSeconds = it.ttl,
                auctionConfig = it.auctionConfig?.toDomain(),
                onboardingKey = it.onboarding,
                reserveMinTimeFromRequest = it.reserveMinTime,
                complianceInfo = it.complianceInfo?.toComplianceInfo(),
                paymentConfig = it.paymentsConfig?.toEstimatedVehiclePaymentConfig(),
                popupDisplay = it.popupDisplay?.toPopupDisplay(),
                serviceType = it.serviceType.toRideType(),
                credit = it.credit == true,
                etaForTracking = it.etaForTracking ?: "",
                receivedAtLocalTime = timeProvider.currentTimeMillis(),
                price = it.getPrice()?.let { price ->
                  Product.Price2(
                          price.breakdown?.map(BreakdownApiModel::toBreakdown),
                          price.totalPriceInCents,
                          price.currency,
                          price.freeTimeToCancelInSeconds,
                          price.keepPriceRadius,
                          price.noisyPrice == true,
                          price.noisyOptimus == true,
                          price.surge?.let { surge ->
                            Product.Price2.Surge(
                                    amount = surge.surgeAmount,
                                    percentage = surge.surgePercentage
                            )
                          }
                  )
                }
            )
          },
          enabled = this.properties.enabled,
          expiredAt = this.properties.expiredAt,
          createdAt = this.properties.createdAt,
          receivedAtLocalTime = timeProvider.currentTimeMillis()
      )
    }

    /**
     * Compares the raw properties, so the clock readings taken at conversion never affect
     * equality.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductsModule) return false

      if (type != other.type) return false
      if (header != other.header) return false
      if (properties != other.properties) return false

      return true
    }

    /**
     * Standard fold over type, header (0 when null) and properties.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + (header?.hashCode() ?: 0)
      result = 31 * result + properties.hashCode()
      return result
    }

    /**
     * Prints the whole product list through the nested toString methods, so the output grows with
     * every product.
     */
    override fun toString(): String {
      return "ProductsModuleApiModel(type=$type, header=$header, properties=$properties)"
    }

    /**
     * products and created_at are required. enabled keeps its false initializer when absent, and
     * expired_at stays null when absent.
     */
    class ProductsProperties {
      @SerializedName("products")
      lateinit var products: List<Product2>
      @SerializedName("enabled")
      var enabled: Boolean = false
      @SerializedName("expired_at")
      var expiredAt: Date? = null
      @SerializedName("created_at")
      lateinit var createdAt: Date

      /**
       * Compares the product lists element by element and the two Date values by their own equals.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsProperties) return false

        if (products != other.products) return false
        if (enabled != other.enabled) return false
        if (expiredAt != other.expiredAt) return false
        if (createdAt != other.createdAt) return false

        return true
      }

      /**
       * enabled contributes its Boolean hash. expiredAt contributes 0 when null.
       */
      override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (expiredAt?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        return result
      }

      /**
       * Reads the lateinit products and createdAt, so it throws if either key was missing.
       */
      override fun toString(): String {
        return "Properties(products=$products, enabled=$enabled, expiredAt=$expiredAt, createdAt=$createdAt)"
      }

      /**
       * Within ProductsProperties, the simple name Product2 resolves to this nested class.
       * toCheckoutModule instead writes Product, the imported checkout4 alias, to reach the domain
       * type.
       */
      class Product2 {
        @SerializedName("id")
        lateinit var id: String
        @SerializedName("name")
        lateinit var name: String
        @SerializedName("description")
        var description: String? = null
        @SerializedName("group_id")
        lateinit var groupId: String
        @SerializedName("visual_data")
        lateinit var visualData: VisualData
        /**
         * Copied into the domain field ttlInSeconds. It stays null when the key is absent.
         */
        @SerializedName("ttl")
        var ttl: Int? = null
        @SerializedName("auction_config")
        var auctionConfig: AuctionConfigApiModel? = null
        @SerializedName("onboarding")
        var onboarding: String? = null
        /**
         * Copied into reserveMinTimeFromRequest. It stays null when absent.
         */
        @SerializedName("reserve_min_time")
        var reserveMinTime: Long? = null
        @SerializedName("compliance_info")
        var complianceInfo: ComplianceInfoApiModel? = null
        @SerializedName("payments_config")
        var paymentsConfig: EstimatedVehiclePaymentConfigApiModel? = null
        @SerializedName("popup_display")
        var popupDisplay: PopupDisplayApiModel? = null
        /**
         * Three-state on the wire. Conversion compares it with true, so both null and false become
         * false.
         */
        @SerializedName("credit")
        var credit: Boolean? = null
        /**
         * Nullable here. Conversion replaces null with an empty string, so the domain value is
         * never null.
         */
        @SerializedName("eta_for_tracking")
        var etaForTracking: String? = null
        /**
         * Required. A product without service_type throws during conversion when toRideType is
         * applied.
         */
        @SerializedName("service_type")
        lateinit var serviceType: ServiceType
        /**
         * Private. Conversion reaches it only through getPrice below.
         */
        @SerializedName("price")
        private var price: ProductPrice? = null

        /**
         * Returns the raw nullable price. A null value makes conversion skip Price2 creation
         * entirely.
         */
        fun getPrice() = price

        /**
         * Compares all 16 deserialized fields. Fields whose types are declared elsewhere compare
         * through their own equals.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Product2) return false

          if (id != other.id) return false
          if (name != other.name) return false
          if (description != other.description) return false
          if (groupId != other.groupId) return false
          if (visualData != other.visualData) return false
          if (ttl != other.ttl) return false
          if (auctionConfig != other.auctionConfig) return false
          if (onboarding != other.onboarding) return false
          if (reserveMinTime != other.reserveMinTime) return false
          if (complianceInfo != other.complianceInfo) return false
          if (paymentsConfig != other.paymentsConfig) return false
          if (popupDisplay != other.popupDisplay) return false
          if (credit != other.credit) return false
          if (etaForTracking != other.etaForTracking) return false
          if (serviceType != other.serviceType) return false
          if (price != other.price) return false

          return true
        }

        /**
         * Folds the same 16 fields in the same order as equals, each nullable one contributing 0
         * when null.
         */
        override fun hashCode(): Int {
          var result = id.hashCode()
          result = 31 * result + name.hashCode()
          result = 31 * result + (description?.hashCode() ?: 0)
          result = 31 * result + groupId.hashCode()
          result = 31 * result + visualData.hashCode()
          result = 31 * result + (ttl?.hashCode() ?: 0)
          result = 31 * result + (auctionConfig?.hashCode() ?: 0)
          result = 31 * result + (onboarding?.hashCode() ?: 0)
          result = 31 * result + (reserveMinTime?.hashCode() ?: 0)
          result = 31 * result + (complianceInfo?.hashCode() ?: 0)
          result = 31 * result + (paymentsConfig?.hashCode() ?: 0)
          result = 31 * result + (popupDisplay?.hashCode() ?: 0)
          result = 31 * result + (credit?.hashCode() ?: 0)
          result = 31 * result + (etaForTracking?.hashCode() ?: 0)
          result = 31 * result + serviceType.hashCode()
          result = 31 * result + (price?.hashCode() ?: 0)
          return result
        }

        /**
         * Labels use the domain-side names (ttlInSeconds, onboardingKey,
         * reserveMinTimeFromRequest, paymentConfig) rather than the JSON keys or these property
         * names.
         */
        override fun toString(): String {
          return "Product(" +
                  "id=$id, " +
                  "name=$name, " +
                  "description=$description, " +
                  "groupId=$groupId, " +
                  "visualData=$visualData, " +
                  "ttlInSeconds=$ttl, " +
                  "auctionConfig=$auctionConfig, " +
                  "onboardingKey=$onboarding, " +
                  "reserveMinTimeFromRequest=$reserveMinTime, " +
                  "complianceInfo=$complianceInfo, " +
                  "paymentConfig=$paymentsConfig, " +
                  "popupDisplay=$popupDisplay, " +
                  "credit=$credit, " +
                  "etaForTracking=$etaForTracking, " +
                  "serviceType=$serviceType, " +
                  "price=$price)"
        }

        /**
         * size, selected, unselected and summary are required, and tags may be absent. Conversion
         * resolves size through Size2.fromValue.
         */
        class VisualData {
          @SerializedName("size")
          lateinit var size: String
          @SerializedName("selected")
          lateinit var selected: SelectedVisualData
          @SerializedName("unselected")
          lateinit var unselected: UnselectedVisualData
          @SerializedName("summary")
          lateinit var summary: VisualSummary
          @SerializedName("tags")
          var tags: List<ProductTag>? = null

          /**
           * Compares the nested visual parts and the optional tag list, where a null list differs
           * from an empty one.
           */
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VisualData) return false

            if (size != other.size) return false
            if (selected != other.selected) return false
            if (unselected != other.unselected) return false
            if (summary != other.summary) return false
            if (tags != other.tags) return false

            return true
          }

          /**
           * Folds size, the three nested parts, then tags (0 when null).
           */
          override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + selected.hashCode()
            result = 31 * result + unselected.hashCode()
            result = 31 * result + summary.hashCode()
            result = 31 * result + (tags?.hashCode() ?: 0)
            return result
          }

          /**
           * Prints every nested part, so it throws if any required nested key was missing.
           */
          override fun toString(): String {
            return "VisualData(size=$size, selected=$selected, unselected=$unselected, summary=$summary, tags=$tags)"
          }

          /**
           * One label on a product. style is converted through TagStyle.fromName, while text and
           * expiredAt are copied as they are.
           */
          class ProductTag {

            @SerializedName("text")
            lateinit var text: String

            @SerializedName("style")
            lateinit var style: String

            @SerializedName("expired_at")
            var expiredAt: Date? = null

            /**
             * Compares text, style and the optional expiry Date.
             */
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is ProductTag) return false

              if (text != other.text) return false
              if (style != other.style) return false
              if (expiredAt != other.expiredAt) return false

              return true
            }

            /**
             * expiredAt contributes 0 when null.
             */
            override fun hashCode(): Int {
              var result = text.hashCode()
              result = 31 * result + style.hashCode()
              result = 31 * result + (expiredAt?.hashCode() ?: 0)
              return result
            }

            override fun toString(): String {
              return "Tag(text=$text, style=$style, expired=$expiredAt)"
            }
          }

          /**
           * headerText, bodyTextPrimary and bodyDescriptionPrimary are required. iconUrl is copied
           * into the domain field imageUrl.
           */
          class SelectedVisualData {
            @SerializedName("header_text")
            lateinit var headerText: String
            @SerializedName("header_description")
            var headerDescription: String? = null
            @SerializedName("body_text_primary")
            lateinit var bodyTextPrimary: String
            @SerializedName("body_text_secondary")
            var bodyTextSecondary: String? = null
            @SerializedName("body_description_primary")
            lateinit var bodyDescriptionPrimary: String
            @SerializedName("body_description_secondary")
            var bodyDescriptionSecondary: String? = null
            @SerializedName("icon_url")
            var iconUrl: String? = null

            /**
             * Compares all seven fields, the nullable ones null-safely.
             */
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is SelectedVisualData) return false

              if (headerText != other.headerText) return false
              if (headerDescription != other.headerDescription) return false
              if (bodyTextPrimary != other.bodyTextPrimary) return false
              if (bodyTextSecondary != other.bodyTextSecondary) return false
              if (bodyDescriptionPrimary != other.bodyDescriptionPrimary) return false
              if (bodyDescriptionSecondary != other.bodyDescriptionSecondary) return false
              if (iconUrl != other.iconUrl) return false

              return true
            }

            /**
             * Required strings hash directly. Nullable ones contribute 0 when null.
             */
            override fun hashCode(): Int {
              var result = headerText.hashCode()
              result = 31 * result + (headerDescription?.hashCode() ?: 0)
              result = 31 * result + bodyTextPrimary.hashCode()
              result = 31 * result + (bodyTextSecondary?.hashCode() ?: 0)
              result = 31 * result + bodyDescriptionPrimary.hashCode()
              result = 31 * result + (bodyDescriptionSecondary?.hashCode() ?: 0)
              result = 31 * result + (iconUrl?.hashCode() ?: 0)
              return result
            }

            override fun toString(): String {
              return "Selected(" +
                      "headerText=$headerText, " +
                      "headerDescription=$headerDescription, " +
                      "bodyTextPrimary=$bodyTextPrimary, " +
                      "bodyTextSecondary=$bodyTextSecondary, " +
                      "bodyDescriptionPrimary=$bodyDescriptionPrimary, " +
                      "bodyDescriptionSecondary=$bodyDescriptionSecondary, " +
                      "iconUrl=$iconUrl)"
            }
          }

          /**
           * textPrimary and description are required, and textSecondary may be absent.
           */
          class UnselectedVisualData {
            @SerializedName("text_primary")
            lateinit var textPrimary: String
            @SerializedName("text_secondary")
            var textSecondary: String? = null
            @SerializedName("description")
            lateinit var description: String

            /**
             * Compares the three fields in declaration order.
             */
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is UnselectedVisualData) return false

              if (textPrimary != other.textPrimary) return false
              if (textSecondary != other.textSecondary) return false
              if (description != other.description) return false

              return true
            }

            /**
             * textSecondary contributes 0 when null.
             */
            override fun hashCode(): Int {
              var result = textPrimary.hashCode()
              result = 31 * result + (textSecondary?.hashCode() ?: 0)
              result = 31 * result + description.hashCode()
              return result
            }

            override fun toString(): String {
              return "Unselected(textPrimary=$textPrimary, textSecondary=$textSecondary, description=$description)"
            }
          }

          /**
           * title, subtitle and priceFormatted are required. iconUrl becomes imageUrl in the
           * domain Summary.
           */
          class VisualSummary {
            @SerializedName("title")
            lateinit var title: String
            @SerializedName("subtitle")
            lateinit var subtitle: String
            @SerializedName("icon_url")
            var iconUrl: String? = null
            @SerializedName("price_formatted")
            lateinit var priceFormatted: String

            /**
             * Compares all four fields.
             */
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is VisualSummary) return false

              if (title != other.title) return false
              if (subtitle != other.subtitle) return false
              if (iconUrl != other.iconUrl) return false
              if (priceFormatted != other.priceFormatted) return false

              return true
            }

            /**
             * iconUrl contributes 0 when null.
             */
            override fun hashCode(): Int {
              var result = title.hashCode()
              result = 31 * result + subtitle.hashCode()
              result = 31 * result + (iconUrl?.hashCode() ?: 0)
              result = 31 * result + priceFormatted.hashCode()
              return result
            }

            override fun toString(): String {
              return "Summary(title=$title, subtitle=$subtitle, iconUrl=$iconUrl, priceFormatted=$priceFormatted)"
            }
          }
        }

        /**
         * Every field is nullable, so an empty price object still converts. It yields a Price2
         * with null values, false for both noisy flags and no surge. Conversion passes the fields
         * positionally in a different order from their declaration here.
         */
        class ProductPrice {
          @SerializedName("breakdown")
          var breakdown: List<BreakdownApiModel>? = null
          @SerializedName("free_time_to_cancel_in_seconds")
          var freeTimeToCancelInSeconds: Int? = null
          @SerializedName("keep_price_radius")
          var keepPriceRadius: Int? = null
          @SerializedName("noisy_optimus")
          var noisyOptimus: Boolean? = null
          @SerializedName("noisy_price")
          var noisyPrice: Boolean? = null
          /**
           * Kept as whole cents. Conversion copies the Int unchanged, with no scaling.
           */
          @SerializedName("total_price_in_cents")
          var totalPriceInCents: Int? = null
          @SerializedName("currency")
          var currency: String? = null
          @SerializedName("surge")
          var surge: PriceSurge? = null

          /**
           * Compares all eight fields. The breakdown list is checked element by element through
           * BreakdownApiModel's equals.
           */
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductPrice) return false

            if (breakdown != other.breakdown) return false
            if (freeTimeToCancelInSeconds != other.freeTimeToCancelInSeconds) return false
            if (keepPriceRadius != other.keepPriceRadius) return false
            if (noisyOptimus != other.noisyOptimus) return false
            if (noisyPrice != other.noisyPrice) return false
            if (totalPriceInCents != other.totalPriceInCents) return false
            if (currency != other.currency) return false
            if (surge != other.surge) return false

            return true
          }

          /**
           * Folds the same eight fields in equals order, each contributing 0 when null.
           */
          override fun hashCode(): Int {
            var result = breakdown?.hashCode() ?: 0
            result = 31 * result + (freeTimeToCancelInSeconds?.hashCode() ?: 0)
            result = 31 * result + (keepPriceRadius?.hashCode() ?: 0)
            result = 31 * result + (noisyOptimus?.hashCode() ?: 0)
            result = 31 * result + (noisyPrice?.hashCode() ?: 0)
            result = 31 * result + (totalPriceInCents?.hashCode() ?: 0)
            result = 31 * result + (currency?.hashCode() ?: 0)
            result = 31 * result + (surge?.hashCode() ?: 0)
            return result
          }

          /**
           * keepPriceRadius is printed under the label keepPriceRadio.
           */
          override fun toString(): String {
            return "Price(breakdowns=$breakdown, " +
                    "freeTimeToCancelInSeconds=$freeTimeToCancelInSeconds, " +
                    "keepPriceRadio=$keepPriceRadius, " +
                    "noisyOptimus=$noisyOptimus, " +
                    "noisyPrice=$noisyPrice, " +
                    "totalPriceInCents=$totalPriceInCents, " +
                    "currency=$currency, " +
                    "surge=$surge)"
          }

          /**
           * Both fields are primitives with initializers, so a surge object missing either key
           * yields 0 or 0.0. Conversion maps surgeAmount to amount and surgePercentage to
           * percentage.
           */
          class PriceSurge {
            @SerializedName("surge_amount")
            var surgeAmount: Int = 0
            @SerializedName("surge_percentage")
            var surgePercentage: Double = 0.0

            /**
             * surgePercentage is compared with compareTo rather than ==, while surgeAmount, an
             * Int, uses plain inequality.
             */
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is PriceSurge) return false

              if (surgeAmount != other.surgeAmount) return false
              if (surgePercentage.compareTo(other.surgePercentage) != 0) return false

              return true
            }

            /**
             * Folds surgeAmount, then the Double hash of surgePercentage. With amount 2 and a
             * percentage hashing to 7, the result is 31 × 2 + 7 = 69.
             */
            override fun hashCode(): Int {
              var result = surgeAmount.hashCode()
              result = 31 * result + surgePercentage.hashCode()
              return result
            }

            override fun toString(): String {
              return "Surge(amount=$surgeAmount, percentage=$surgePercentage)"
            }
          }
        }
      }
    }
  }
}
