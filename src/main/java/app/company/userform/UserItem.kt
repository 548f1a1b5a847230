/*
 * Carries one user's id, name, photo URL, external URL and UserState as form view state.
 */
package app.company.userform

import app.company3.UserState
import viewstate.ViewState

class UserItem(val userId:String,
                    val userName: String,
                    val userPhotoUrl: String,
                    val userState: UserState,
                    val userExternalUrl: String ) : ViewState
