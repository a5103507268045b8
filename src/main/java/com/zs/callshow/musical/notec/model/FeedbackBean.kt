/*
 * A feedback message and the sender's contact, posted as JSON.
 */
package com.zs.callshow.musical.notec.model

class FeedbackBean(val content: String, val contact: String)
