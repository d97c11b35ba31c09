/*
 * Builds the app's whole navigation graph and the shared objects its screens use. One API service,
 * two repositories and two view models are created here, and the screens read the view models' UI
 * state through this function. Two effects react to the login flag: one moves the user to home and
 * the other loads dashboard data. The NavHost starts at the splash route, and each route renders
 * either a screen directly or a destination helper that is given the nav controller, the state
 * holders and the view models it needs.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dorrevo.sattamatka.data.api.ApiClient
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import com.dorrevo.sattamatka.data.repository.AuthRepository
import com.dorrevo.sattamatka.data.repository.DashboardRepository
import com.dorrevo.sattamatka.ui.screens.AddFundsScreen
import com.dorrevo.sattamatka.ui.screens.DepositScreen
import com.dorrevo.sattamatka.ui.screens.HistoryScreen
import com.dorrevo.sattamatka.ui.screens.HomeScreen
import com.dorrevo.sattamatka.ui.screens.HowToPlayScreen
import com.dorrevo.sattamatka.ui.screens.ProfileScreen
import com.dorrevo.sattamatka.viewmodel.AuthViewModel
import com.dorrevo.sattamatka.viewmodel.AuthViewModelFactory
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel
import com.dorrevo.sattamatka.viewmodel.DashboardViewModelFactory

@Composable
fun AppNavigation(userPreferences: UserPreferences) {
    // A single controller drives every route below, and the login effect also uses it to jump to
    // home.
    val navController = rememberNavController()

    // ApiService shared across repositories
    val apiService = remember { ApiClient.create(userPreferences) }

    // `remember` has no keys, so both repositories live as long as this composition and share the
    // same API service and preferences.
    val authRepository = remember { AuthRepository(apiService, userPreferences) }
    // Shares `apiService` and `userPreferences` with `authRepository`, so both repositories use
    // the same client instance.
    val dashboardRepository = remember { DashboardRepository(apiService, userPreferences) }

    // `viewModel()` only calls the factory when no instance is stored for the current owner. A
    // view model that survives recreation keeps the repository it was first built with.
    val authViewModel: AuthViewModel = viewModel(
        factory = AuthViewModelFactory(authRepository)
    )
    val dashboardViewModel: DashboardViewModel = viewModel(
        factory = DashboardViewModelFactory(dashboardRepository)
    )

    // The raw State objects are kept so helpers can read the latest value themselves when they
    // run. The delegated values below are used for direct reads in this function.
    val authStateHolder = authViewModel.uiState.collectAsState()
    val dashStateHolder = dashboardViewModel.uiState.collectAsState()
    val authState by authStateHolder
    val dashState by dashStateHolder

    // Move to home once logged in, dropping the splash from the back stack
    LaunchedEffect(authState.isLoggedIn) {
        // The route check stops a second navigation when home is already showing.
        // `launchSingleTop` also prevents a duplicate home entry on the stack.
        if (authState.isLoggedIn && navController.currentDestination?.route != "home") {
            navController.navigate(Screen.Home.route) {
                // `inclusive = true` removes splash and everything above it, so pressing back on
                // home does not return to splash or login.
                popUpTo(Screen.Splash.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    // Load dashboard when user is logged in
    LaunchedEffect(authState.isLoggedIn) {
        if (authState.isLoggedIn) {
            dashboardViewModel.loadDashboard()
            dashboardViewModel.loadNotifications()
        }
    }

    // Going forward, the new screen slides in from the right edge (offset +width) and the old one
    // leaves to the left (−width). Pop transitions reverse this. The slides take 300 ms, and the
    // fades use their default spec.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash.route,
        enterTransition = { slideInHorizontally(tween(300)) { it } + fadeIn() },
        exitTransition = { slideOutHorizontally(tween(300)) { -it } + fadeOut() },
        popEnterTransition = { slideInHorizontally(tween(300)) { -it } + fadeIn() },
        popExitTransition = { slideOutHorizontally(tween(300)) { it } + fadeOut() }
    ) {
        composable(Screen.Splash.route) {
            // These helpers return a function that is called with the AnimatedContentScope and the
            // back stack entry of this destination.
            SplashDestination(authStateHolder, navController).invoke(this, it)
        }
        composable(Screen.Login.route) {
            LoginRoute(authStateHolder, authViewModel, navController)(this, it)
        }
        composable(Screen.Register.route) {
            RegisterDestination(authStateHolder, authViewModel, navController)
        }
        composable(Screen.ForgotPassword.route) {
            ForgotPasswordDestination(authStateHolder, authViewModel, navController)(this, it)
        }
        composable(Screen.Home.route) {
            // Read here because the Play Store and share handlers need an Android Context.
            val context = LocalContext.current
            HomeScreen(
                uiState = dashState,
                markets = dashboardViewModel.getFilteredMarkets(),
                onFilterChange = MarketFilterSelection(dashboardViewModel),
                onPlayClick = NavigateToPlay(navController, dashStateHolder),
                onDepositClick = NavigateToDeposit(navController),
                onRefresh = RefreshDashboard(dashboardViewModel),
                onTabChanged = SelectTab(dashboardViewModel),
                onLogout = LogoutAndReturnToLogin(authViewModel, navController),
                onHistoryClick = NavigateToHistory(navController),
                onPanelChartClick = NavigateToPanelChart(navController, dashStateHolder),
                onJodiChartClick = NavigateToJodiChart(navController, dashStateHolder),
                onGameRateClick = NavigateToGameRate(navController),
                onHowToPlayClick = NavigateToHowToPlay(navController),
                onRateUsClick = OpenPlayStoreListing(context),
                onShareClick = ShareApp(context),
                onToggleDrawer = ToggleDrawer(dashboardViewModel),
                onCloseDrawer = CloseDrawer(dashboardViewModel),
                onNotificationsClick = NavigateToNotifications(navController),
                onTermsClick = NavigateToTerms(navController),
                onPrivacyClick = NavigateToPrivacy(navController),
                onProfileClick = { navController.navigate(Screen.Profile.route) },
                onAddFundsClick = { navController.navigate(Screen.AddFunds.route) },
                onSubmitWithdraw = dashboardViewModel::submitWithdraw
            )
        }
        composable(Screen.Profile.route) {
            ProfileScreen(uiState = dashState, viewModel = dashboardViewModel, navController = navController)
        }
        // Declares `url` as a string argument on the route.
        composable(
            route = Screen.PanelChart.route,
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) {
            WebViewDestination(navController, title = "Panel Chart").invoke(this, it)
        }
        composable(
            route = Screen.JodiChart.route,
            arguments = listOf(navArgument("url") { type = NavType.StringType })
        ) {
            // No title is passed here, so WebViewDestination's default title applies.
            WebViewDestination(navController).invoke(this, it)
        }
        // Receives the dashboard state holder rather than a snapshot of the value.
        composable(Screen.GameRate.route) {
            GameRateDestination(dashStateHolder, navController).invoke(this, it)
        }
        composable(Screen.HowToPlay.route) {
            HowToPlayScreen(uiState = dashState, navController = navController)
        }
        composable(Screen.History.route) {
            HistoryScreen(viewModel = dashboardViewModel, uiState = dashState, navController = navController)
        }
        composable(Screen.Deposit.route) {
            DepositScreen(uiState = dashState, navController = navController)
        }
        composable(Screen.AddFunds.route) {
            AddFundsScreen(navController = navController, uiState = dashState)
        }
        // None of the three arguments has a default or is nullable, so a navigation to Play must
        // supply marketId, marketName and initialTab.
        composable(
            route = Screen.Play.route,
            arguments = listOf(
                navArgument("marketId") { type = NavType.StringType },
                navArgument("marketName") { type = NavType.StringType },
                navArgument("initialTab") { type = NavType.StringType }
            )
        ) {
            // Gets the live dashboard state, the view model and the controller, and is invoked
            // with this destination's scope and entry.
            PlayRoute(dashStateHolder, dashboardViewModel, navController)(this, it)
        }
        composable(Screen.Notifications.route) {
            // Receives the same dashboard holder and view model as the other dashboard-driven
            // routes.
            NotificationsRoute(dashStateHolder, dashboardViewModel, navController)
        }
        composable(Screen.Terms.route) {
            // Takes only the controller and reads no view model state.
            TermsDestination(navController)
        }
        composable(Screen.Privacy.route) {
            PrivacyDestination(navController)
        }
    }
}
