/*
 * The three outcomes of a payment: success, failure or cancel.
 */
package com.wq.tgmj.data

enum class PayEventCode {
    Success,
    Fail,
    Cancel
}
