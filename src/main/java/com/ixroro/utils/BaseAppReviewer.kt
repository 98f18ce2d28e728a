/*
 * A marker interface with no members, used only as a type.
 */
package com.ixroro.utils

interface BaseAppReviewer
