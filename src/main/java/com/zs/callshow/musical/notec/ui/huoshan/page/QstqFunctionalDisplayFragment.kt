/*
 * Shows an intro page for portrait cutout with a title, a description and a Lottie animation. Its
 * use-now button checks storage permissions before opening the picture selector. While the MMKV
 * flag isHomeFragmentReqPer is unset, a tap goes through the system permission request; after
 * that, taps only check the current grant state. Any denial opens a tip dialog whose confirm
 * button leads to settings, while a grant starts QstqSelectPictureBaseVMActivity.
 */
package com.zs.callshow.musical.notec.ui.huoshan.page

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.ui.base.BaseZXFragment
import com.zs.callshow.musical.notec.ui.huoshan.PermissionsTipDialogQstq
import com.zs.callshow.musical.notec.ui.huoshan.QstqPermissionUtil
import com.zs.callshow.musical.notec.util.MmkvUtil
import com.zs.callshow.musical.notec.util.RxUtils
import com.zs.callshow.musical.notec.util.StatusBarUtil
import io.reactivex.functions.Consumer

class QstqFunctionalDisplayFragment : BaseZXFragment() {
    var wmPermissionsDialog: PermissionsTipDialogQstq? = null
    /**
     * Sent as the type extra to the picture selector in toEditType.
     */
    var intentType = 6 //人像抠图
    /**
     * Both read and write storage must be granted. The same array serves the request and the later
     * check.
     */
    val storagePermissions =
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    override fun setLayoutResId(): Int {
        return R.layout.activity_functional_display
    }

    override fun initView() {

        val activity = requireActivity()
        val mLlAll = requireView().findViewById<LinearLayout>(com.zs.callshow.musical.R.id.ll_functional_display_all)
        StatusBarUtil.setPaddingSmart(activity, mLlAll)
        //改变标题
        val mTvTitle = requireView().findViewById<TextView>(com.zs.callshow.musical.R.id.functional_display_title)
        mTvTitle.text = "人像抠图"
        //改变说明
        val mTvMsg = requireView().findViewById<TextView>(com.zs.callshow.musical.R.id.functional_display_message)
        mTvMsg.text = "智能抠图，发丝级细节处理"
        //播放动画
        val lottie = requireView().findViewById<LottieAnimationView>(com.zs.callshow.musical.R.id.lottie_functional_display)
        // Images named in data.json are looked up in this assets folder.
        lottie.imageAssetsFolder = "display_rxkt/images"
        lottie.setAnimation("display_rxkt/data.json")
        lottie.playAnimation()

        //开始使用
        val mTvUseNow =
            requireView().findViewById<TextView>(com.zs.callshow.musical.R.id.tv_functional_display_immediate_use)
        // The callback given to RxUtils.doubleClick is what starts the permission flow.
        RxUtils.doubleClick(mTvUseNow,
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    checkAndRequestPermission()
                }

            })
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // The flag is saved before the result arrives, so later taps take the else branch even if
        // this request never completes.
        if (!MmkvUtil.getBoolean("isHomeFragmentReqPer")) {
            MmkvUtil.set("isHomeFragmentReqPer", true)
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one Permission for the whole array. It is granted only
            // when every permission is granted. Both denial branches below show the same dialog.
            rxPermissions
                .requestEachCombined(*storagePermissions)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission?) {
                        if (permission!!.granted) {
                            //已授权
                            toEditType()
                        } else if (permission.shouldShowRationale) {
                            //拒绝

                            showPermissionDialog()
                        } else {
                            //拒绝且不再询问
                            showPermissionDialog()
                        }
                    }
                })
        } else {
            // From here the system prompt is never shown again, and a missing grant always leads
            // to the tip dialog.
            if (QstqPermissionUtil.isGran(storagePermissions, requireActivity())) {
                toEditType()
            } else {
                showPermissionDialog()
            }
        }
    }

    private fun showPermissionDialog() {
        // A new dialog is created on each call, replacing the earlier reference in
        // wmPermissionsDialog.
        wmPermissionsDialog = PermissionsTipDialogQstq(requireActivity(), 2)
        wmPermissionsDialog!!.setOnSelectButtonListener(object :
            PermissionsTipDialogQstq.OnSelectQuitListener {
            override fun sure() {
                //去授权
                QstqPermissionUtil.GoToSetting(requireActivity())
            }
        })
        wmPermissionsDialog!!.show()
    }

    private fun toEditType() {
        val intent = Intent(requireActivity(), QstqSelectPictureBaseVMActivity::class.java)
        intent.putExtra("type", intentType)
        intent.putExtra("isCameraToGallery", false)
        startActivity(intent)
    }


    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // the view is already gone after onDestroyView
        view?.findViewById<LottieAnimationView>(com.zs.callshow.musical.R.id.lottie_functional_display)?.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        // requireView works here because onPause runs before onDestroyView. The animation is
        // paused while the page is hidden, and onStart calls playAnimation again.
        requireView().findViewById<LottieAnimationView>(com.zs.callshow.musical.R.id.lottie_functional_display).pauseAnimation()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<LottieAnimationView>(com.zs.callshow.musical.R.id.lottie_functional_display).playAnimation()
    }
}
