/*
 * Empty serializable marker. MultiType uses its class to pick the home header binder.
 */
package com.ixvovex.aichitutu.data

import java.io.Serializable

class HomeTopItem : Serializable
