/*
 * Shows the splash layout, observes the SplashViewModel's action LiveData, and turns each
 * SplashAction into either a start of the main or login screen or an error toast, then closes the
 * splash.
 */
package com.pelnovia.teacher.ui.splash

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.pelnovia.teacher.R
import com.pelnovia.teacher.ui.MainActivity
import com.pelnovia.teacher.ui.login.LoginActivity

class SplashActivity : AppCompatActivity() {

    lateinit var splashViewModel: SplashViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // ViewModelProvider(this) returns the same SplashViewModel across configuration changes,
        // so a recreated activity observes the same LiveData.
        splashViewModel =
            ViewModelProvider(this).get(SplashViewModel::class.java)
        // The observer is tied to this activity's lifecycle and skips null actions. It is called
        // with the latest value whenever the activity is started.
        splashViewModel.action.observe(this,{ action: SplashAction? ->
            action?.let {
                handleAction(action)
            }
        })
    }

    private fun handleAction(splashAction: SplashAction) {
        // SHOW_WELCOME and LOGIN start a screen; NETWORK_ISSUE and HANDLE_ERROR show a message.
        // The splash finishes either way, so a recreated splash does not act again.
        when(splashAction.value){
            SplashAction.SHOW_WELCOME ->{
                startActivity(Intent(this,MainActivity::class.java))}

            SplashAction.LOGIN ->{
                startActivity(Intent(this, LoginActivity::class.java))}

            SplashAction.NETWORK_ISSUE ->{
                Toast.makeText(this, R.string.error_checkinternet, Toast.LENGTH_LONG).show()}

            SplashAction.HANDLE_ERROR ->{
                Toast.makeText(this, R.string.error_start_failed, Toast.LENGTH_LONG).show()}

        }
        finish()
    }
}
