/*
 * An empty class that Dagger can build through its @Inject constructor.
 */
package com.ixroro

import javax.inject.Inject

class AppMonitor @Inject constructor()
