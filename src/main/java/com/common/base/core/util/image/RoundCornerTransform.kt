/*
 * Lets code in this package use the rounded-corner transformation under the same name.
 */
package com.common.base.core.util.image

typealias RoundCornerTransform = com.base.common.ui.view.image.RoundCornerTransform
