/*
 * Returns its Boolean input, so an Rx filter using it lets only true values through.
 */
package com.velbeno.gifshow.util

import io.reactivex.functions.Predicate

class TruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
