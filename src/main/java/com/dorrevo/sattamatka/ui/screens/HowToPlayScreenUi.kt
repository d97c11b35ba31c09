package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey
import com.dorrevo.sattamatka.viewmodel.DashboardUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HowToPlayScreen(uiState: DashboardUiState, navController: NavHostController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { HowToPlayTitle() },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { HowToPlayBackIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The company's own guide, when the server gives one, sits above the standard steps.
            val companyText = uiState.companyHowToPlay
            if (!companyText.isNullOrBlank()) {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    Text(
                        text = companyText,
                        color = TextDark,
                        fontSize = 13.sp,
                        modifier = Modifier.heightIn(max = 160.dp).verticalScroll(rememberScrollState()).padding(16.dp)
                    )
                }
            }
            HowToPlayScreenSlots.body(PaddingValues(0.dp))
        }
    }
}

/** One numbered step of the guide: number badge, icon, title and description. */
@Composable
fun HowToPlayStep(number: Int, icon: ImageVector, title: String, description: String) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.size(32.dp).background(color = DarkMaroon, shape = CircleShape), contentAlignment = Alignment.Center) {
                Text(text = number.toString(), color = GoldColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = icon, contentDescription = null, tint = DarkMaroon, modifier = Modifier.size(18.dp))
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(text = title, color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
                Text(text = description, color = TextGrey, fontSize = 12.sp, lineHeight = 18.sp)
            }
        }
    }
}
