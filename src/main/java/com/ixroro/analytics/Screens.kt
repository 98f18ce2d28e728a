/*
 * Closed set of screens, each a singleton object that carries the display name passed to its
 * constructor. Because the class is sealed, all subclasses live in this file, so a when over
 * Screens can be exhaustive without an else branch.
 */
package com.ixroro.analytics

sealed class Screens(val screenName: String) {
    object Discovery : Screens("Discovery")
    object Splash : Screens("Splash")
    object Auth : Screens("Auth")
    /**
     * screenName need not match the object name, so EventAuth reports as Event Login.
     */
    object EventAuth : Screens("Event Login")
    object Notifications : Screens("Notifications")
    object NotificationResults : Screens("Notification Results")
    object UserList : Screens("User List")

    object UserDetails : Screens("User Details")
    object GoogleMap : Screens("Google Map")
    object ResetPassword : Screens("Reset Password")
    object WebView : Screens("Web View")
    object EventSearch : Screens("Event Search")

    object MyAccount : Screens("My Account")
    /**
     * Profile likewise reports as Edit Profile.
     */
    object Profile : Screens("Edit Profile")
    object Schedule : Screens("Schedule")
    object Map : Screens("Map")

    object VenueMap : Screens("Venue Map")
    object Info : Screens("Info")
    object RegistrationForm : Screens("Registration Form")
    object SessionDetails : Screens("Session Details")
    object CustomPage : Screens("Custom Page")
    object ConversionAd : Screens("Conversion Ad")
    object Directory : Screens("Directory")

    object Filter : Screens("Filter")
}
