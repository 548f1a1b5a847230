/*
 * Retrofit interface for the loyalty program: it links and unlinks a corporate account and reads
 * status, partners, alliances, details and discounts. Endpoints mix API versions (v1 to v4), so
 * each path must keep its own version. Writes return a Completable and reads return a Single of
 * the response model.
 */
package com.cydaza.rider.data.loyalty

import corporateaccount.LinkCorporateAccountRequest as LinkCorporateAccountRequestApiModel
import app.loyalty5.DiscountEntryApiModel
import app.loyalty5.DiscountProductApiModel
import app.loyalty5.DiscountSectionApiModel
import app.loyalty5.LoyaltyDetailsApiModel
import app.loyalty5.LoyaltyPartnersApiModel
import app.loyalty5.LoyaltyStatusApiModel
import app.loyalty5.PartnerDetailApiModel
import app.loyalty5.PartnerUniqueCodeApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

interface LoyaltyApiDefinition {

    /**
     * The link request carries a body. Unlinking and resending send nothing and rely on the
     * rider's session.
     */
    @POST("/rider/api/v1/program/corporate_account")
    fun linkCorporateAccount(@Body body: LinkCorporateAccountRequestApiModel): b_2

    @DELETE("/rider/api/v1/program/corporate_account")
    fun unlinkCorporateAccount(): b_2

    @POST("/rider/api/v1/program/corporate_account/resend")
    fun resendValidateAccountCode(): b_2

    /**
     * Status is read from v3, while details use v4 and the discount list uses v2. Changing one
     * version does not move the others.
     */
    @GET("/rider/api/v3/program")
    fun getLoyaltyStatus(): a0_2<LoyaltyStatusApiModel>

    @GET("/rider/api/v1/program/alliances")
    fun getAlliances(): a0_2<LoyaltyPartnersApiModel>

    @GET("/rider/api/v1/program/partners")
    fun getLoyaltyPartners(): a0_2<LoyaltyPartnersApiModel>

    /**
     * The alliance and partner detail calls share PartnerDetailApiModel but use separate path
     * roots, alliance and partner.
     */
    @GET("/rider/api/v1/program/alliance/{partnerSlug}")
    fun getAllianceDetail(
            @Path("partnerSlug") partnerSlug: String
    ): a0_2<PartnerDetailApiModel>

    @GET("/rider/api/v1/program/partner/{partnerSlug}")
    fun getLoyaltyPartnerDetail(
            @Path("partnerSlug") partnerSlug: String
    ): a0_2<PartnerDetailApiModel>

    /**
     * This call is a POST with no body. The slug alone identifies which partner code to claim, and
     * the server returns the code model.
     */
    @POST("/rider/api/v1/program/partner/{partnerSlug}/code")
    fun claimUniquePartnerCode(
            @Path("partnerSlug") partnerSlug: String
    ): a0_2<PartnerUniqueCodeApiModel>

    @GET("/rider/api/v4/program/details")
    fun getLoyaltyDetails(): a0_2<LoyaltyDetailsApiModel>

    /**
     * The response type is Any, unlike the typed v2 discount list and discount-by-id calls below.
     */
    @GET("/rider/api/v1/program/discount")
    fun getLoyaltyDiscount(): a0_2<Any>

    @GET("/rider/api/v2/program/discounts")
    fun getLoyaltyDiscountList(): a0_2<DiscountSectionApiModel>

    @GET("/rider/api/v2/program/discount/{id}")
    fun getLoyaltyDiscountById(
            @Path("id") id: String
    ): a0_2<DiscountEntryApiModel>

    /**
     * The claim is a PUT with the product body and yields only completion or error.
     */
    @PUT("/rider/api/v1/program/discount")
    fun claimLoyaltyDiscount(
            @Body params: DiscountProductApiModel
    ): b_2
}
