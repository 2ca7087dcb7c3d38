/*
 * Back closes the screen. The code button asks the server for an SMS code. Login sends the phone,
 * code and device id, then writes the token, member id and agreement flag in one DataStore update
 * before starting MainActivity. Field values are read at the moment of the tap.
 */
package com.wq.tgmj

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.ui.binding.LoginByPwdBinding
import com.wq.tgmj.api.Api
import com.wq.tgmj.api.api
import com.wq.tgmj.serializers.tokenStore
import com.wq.tgmj.utils.toast
import kotlinx.coroutines.launch

/**
 * Sign-in with phone and SMS code. The token, the member id and the agreement box are stored,
 * then MainActivity takes over.
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: LoginByPwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginByPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { finish() }
        binding.getAuthCodeTv.setOnClickListener { sendCode() }
        binding.loginTv.setOnClickListener { login() }
    }

    private fun sendCode() {
        lifecycleScope.launch {
            if (api.sendLoginPhoneCode(binding.phoneEt.text.toString().trim()).isSuccess()) {
                toast()("验证码已发送")
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun login() {
        // ANDROID_ID falls back to an empty string when it is null.
        val data = Api.LoginData(
            1, binding.authCodeEt.text.toString().trim(), 1, binding.phoneEt.text.toString().trim(), null, "",
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        )
        // Read before the coroutine starts, so the box state at tap time is what gets stored.
        val agreed = binding.agreementCb.isChecked
        lifecycleScope.launch {
            val reply = api.login(data)
            // On failure nothing is stored and the screen stays. A success reply is taken to carry
            // data.
            if (!reply.isSuccess()) return@launch
            val info = reply.data!!
            // Written before MainActivity starts, because MainActivity reads the token at once and
            // sends an empty one back here.
            tokenStore(this@LoginActivity).updateData {
                it.toBuilder().setToken(info.token).setMemberId(info.memberId).setAgreementPrivacy19(agreed).build()
            }
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
            finish()
        }
    }
}
