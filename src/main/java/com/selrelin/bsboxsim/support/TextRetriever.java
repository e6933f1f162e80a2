package com.selrelin.bsboxsim.support;

/**
 * Every word the app shows, in English, Spanish, Italian, French, German, Portuguese, Russian and
 * Chinese; any other language gets English.
 */
public class TextRetriever {

    private static final String[] LANGUAGES = {"English", "Spanish", "Italian", "French", "German", "Portuguese", "Russian", "Chinese"};

    /**
     * The text for language, from texts given in the order of LANGUAGES.
     */
    private static String pick(String language, String... texts) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return texts[i];
            }
        }
        return texts[0];
    }

    public static String getString_BoxSimulator(String language) {
        return pick(language, "Box Simulator", "Simulador de Cajas", "Simulatore di Casse", "Simulateur de Boîtes", "Kisten-Simulator", "Simulador de Caixas", "Симулятор ящиков", "开箱模拟器");
    }

    public static String getString_FeedbackOnApp(String language, String appName) {
        return pick(language, "Feedback on ", "Comentarios sobre ", "Feedback su ", "Avis sur ", "Feedback zu ", "Opinião sobre ", "Отзыв о ", "反馈：") + appName;
    }

    public static String getString_ThereAreNoEmailClientInstalled(String language) {
        return pick(language, "There is no email app installed.", "No hay ninguna aplicación de correo instalada.", "Non è installata nessuna app di posta.", "Aucune application de courriel n'est installée.", "Es ist keine E-Mail-App installiert.", "Não há nenhum aplicativo de e-mail instalado.", "Почтовое приложение не установлено.", "没有安装电子邮件应用。");
    }

    public static String getString_FailedToOpenAppMarket(String language) {
        return pick(language, "The app store could not be opened.", "No se pudo abrir la tienda de aplicaciones.", "Impossibile aprire lo store.", "Impossible d'ouvrir la boutique d'applications.", "Der App-Store konnte nicht geöffnet werden.", "Não foi possível abrir a loja de aplicativos.", "Не удалось открыть магазин приложений.", "无法打开应用商店。");
    }

    public static String getString_OK(String language) {
        return pick(language, "OK", "Aceptar", "OK", "OK", "OK", "OK", "ОК", "确定");
    }

    public static String getString_Close(String language) {
        return pick(language, "Close", "Cerrar", "Chiudi", "Fermer", "Schließen", "Fechar", "Закрыть", "关闭");
    }

    // Home and top bar

    public static String getString_Play(String language) {
        return pick(language, "Play", "Jugar", "Gioca", "Jouer", "Spielen", "Jogar", "Играть", "开始");
    }

    public static String getString_Brawlers(String language) {
        return pick(language, "Brawlers", "Luchadores", "Combattenti", "Combattants", "Kämpfer", "Lutadores", "Бойцы", "英雄");
    }

    public static String getString_Shop(String language) {
        return pick(language, "Shop", "Tienda", "Negozio", "Boutique", "Shop", "Loja", "Магазин", "商店");
    }

    public static String getString_Events(String language) {
        return pick(language, "Events", "Eventos", "Eventi", "Événements", "Events", "Eventos", "События", "活动");
    }

    public static String getString_TrophyRoad(String language) {
        return pick(language, "Trophy Road", "Camino de Trofeos", "Percorso Trofei", "Route des Trophées", "Trophäenpfad", "Trilha de Troféus", "Путь трофеев", "奖杯之路");
    }

    public static String getString_Leaderboard(String language) {
        return pick(language, "Leaderboard", "Clasificación", "Classifica", "Classement", "Rangliste", "Classificação", "Рейтинг", "排行榜");
    }

    public static String getString_Rewards(String language) {
        return pick(language, "Rewards", "Recompensas", "Ricompense", "Récompenses", "Belohnungen", "Recompensas", "Награды", "奖励");
    }

    public static String getString_Profile(String language) {
        return pick(language, "Profile", "Perfil", "Profilo", "Profil", "Profil", "Perfil", "Профиль", "资料");
    }

    public static String getString_Settings(String language) {
        return pick(language, "Settings", "Ajustes", "Impostazioni", "Réglages", "Einstellungen", "Configurações", "Настройки", "设置");
    }

    public static String getString_SmallBox(String language) {
        return pick(language, "Small Box", "Caja Pequeña", "Cassa Piccola", "Petite Boîte", "Kleine Kiste", "Caixa Pequena", "Малый ящик", "小宝箱");
    }

    public static String getString_BigBox(String language) {
        return pick(language, "Big Box", "Caja Grande", "Cassa Grande", "Grande Boîte", "Große Kiste", "Caixa Grande", "Большой ящик", "大宝箱");
    }

    public static String getString_MegaBox(String language) {
        return pick(language, "Mega Box", "Megacaja", "Mega Cassa", "Méga Boîte", "Megakiste", "Megacaixa", "Мегаящик", "超级宝箱");
    }

    public static String getString_NoBoxToOpen(String language) {
        return pick(language, "You have no box to open.", "No tienes ninguna caja para abrir.", "Non hai casse da aprire.", "Vous n'avez aucune boîte à ouvrir.", "Du hast keine Kiste zum Öffnen.", "Você não tem caixa para abrir.", "У вас нет ящика для открытия.", "你没有可以打开的宝箱。");
    }

    public static String getString_Trophies(String language) {
        return pick(language, "Trophies", "Trofeos", "Trofei", "Trophées", "Trophäen", "Troféus", "Трофеи", "奖杯");
    }

    public static String getString_Coins(String language) {
        return pick(language, "Coins", "Monedas", "Monete", "Pièces", "Münzen", "Moedas", "Монеты", "金币");
    }

    public static String getString_Gems(String language) {
        return pick(language, "Gems", "Gemas", "Gemme", "Gemmes", "Juwelen", "Gemas", "Кристаллы", "宝石");
    }

    public static String getString_Tickets(String language) {
        return pick(language, "Tickets", "Entradas", "Biglietti", "Tickets", "Tickets", "Ingressos", "Билеты", "门票");
    }

    public static String getString_StarPoints(String language) {
        return pick(language, "Star Points", "Puntos Estelares", "Punti Stella", "Points Stellaires", "Sternpunkte", "Pontos Estelares", "Звёздные очки", "星星点数");
    }

    /**
     * The name of an event mode, as ModeSelectionFragment.EVENT_MODES names it.
     */
    public static String getString_EventMode(String language, String mode) {
        switch (mode) {
            case "GoalRush":
                return pick(language, "Goal Rush", "Carrera de Goles", "Corsa al Gol", "Course aux Buts", "Torjagd", "Corrida de Gols", "Гонка за голами", "进球争夺");
            case "SoloSurvival":
                return pick(language, "Solo Survival", "Supervivencia Individual", "Sopravvivenza Singola", "Survie en Solo", "Solo-Überleben", "Sobrevivência Solo", "Одиночное выживание", "单人生存");
            case "DuoSurvival":
                return pick(language, "Duo Survival", "Supervivencia en Dúo", "Sopravvivenza in Coppia", "Survie en Duo", "Duo-Überleben", "Sobrevivência em Dupla", "Парное выживание", "双人生存");
            case "RobotSiege":
                return pick(language, "Robot Siege", "Asedio Robot", "Assedio Robot", "Siège des Robots", "Roboterbelagerung", "Cerco Robô", "Осада роботов", "机器人围攻");
            case "BossBattle":
                return pick(language, "Boss Battle", "Batalla contra el Jefe", "Battaglia col Boss", "Combat de Boss", "Bosskampf", "Batalha de Chefe", "Битва с боссом", "首领之战");
            default:
                return pick(language, "Crystal Rush", "Fiebre de Cristales", "Corsa ai Cristalli", "Ruée vers les Cristaux", "Kristallrausch", "Corrida de Cristais", "Кристальная лихорадка", "水晶争夺");
        }
    }

    // Boxes and shop

    // End of boxes and shop

    // Battles and event modes

    // End of battles and event modes

    // Brawlers

    // End of brawlers

    // Player profile, name and leaderboard

    // End of player profile, name and leaderboard

    // Trophy road, video rewards and ad

    // End of trophy road, video rewards and ad

    // Settings, language, rating, exit and disclaimer

    public static String getString_Sound(String language) {
        return pick(language, "Sound", "Sonido", "Suoni", "Son", "Ton", "Som", "Звук", "音效");
    }

    public static String getString_Music(String language) {
        return pick(language, "Music", "Música", "Musica", "Musique", "Musik", "Música", "Музыка", "音乐");
    }

    public static String getString_On(String language) {
        return pick(language, "On", "Activado", "Attivo", "Activé", "An", "Ligado", "Вкл.", "开");
    }

    public static String getString_Off(String language) {
        return pick(language, "Off", "Desactivado", "Disattivo", "Désactivé", "Aus", "Desligado", "Выкл.", "关");
    }

    public static String getString_Language(String language) {
        return pick(language, "Language", "Idioma", "Lingua", "Langue", "Sprache", "Idioma", "Язык", "语言");
    }

    public static String getString_Feedback(String language) {
        return pick(language, "Feedback", "Comentarios", "Feedback", "Avis", "Feedback", "Opinião", "Отзыв", "反馈");
    }

    public static String getString_Rate(String language) {
        return pick(language, "Rate", "Valorar", "Valuta", "Noter", "Bewerten", "Avaliar", "Оценить", "评分");
    }

    /**
     * The name of a language as its own speakers write it; the same whatever the current language.
     */
    public static String getString_LanguageName(String language) {
        return pick(language, "English", "Español", "Italiano", "Français", "Deutsch", "Português", "Русский", "中文");
    }

    public static String getString_RatingRequest(String language) {
        return pick(language, "Enjoying the app? Please rate it!", "¿Te gusta la app? ¡Valórala!", "Ti piace l'app? Valutala!", "Vous aimez l'appli ? Notez-la !", "Gefällt dir die App? Bewerte sie!", "Gostando do app? Avalie-o!", "Нравится приложение? Оцените его!", "喜欢这个应用吗？请评分！");
    }

    public static String getString_Later(String language) {
        return pick(language, "Later", "Más tarde", "Più tardi", "Plus tard", "Später", "Mais tarde", "Позже", "稍后");
    }

    public static String getString_ExitQuestion(String language) {
        return pick(language, "Do you want to exit?", "¿Quieres salir?", "Vuoi uscire?", "Voulez-vous quitter ?", "Möchtest du die App beenden?", "Deseja sair?", "Выйти из приложения?", "要退出吗？");
    }

    public static String getString_Yes(String language) {
        return pick(language, "Yes", "Sí", "Sì", "Oui", "Ja", "Sim", "Да", "是");
    }

    public static String getString_No(String language) {
        return pick(language, "No", "No", "No", "Non", "Nein", "Não", "Нет", "否");
    }

    public static String getString_Disclaimer(String language) {
        return pick(language,
                "This is an unofficial fan-made simulator. It is not affiliated with or endorsed by the maker of the game that inspired it.",
                "Este es un simulador no oficial hecho por fans. No está afiliado ni respaldado por el creador del juego que lo inspiró.",
                "Questo è un simulatore non ufficiale creato dai fan. Non è affiliato né approvato dal creatore del gioco che lo ha ispirato.",
                "Ceci est un simulateur non officiel créé par des fans. Il n'est ni affilié ni approuvé par le créateur du jeu qui l'a inspiré.",
                "Dies ist ein inoffizieller, von Fans erstellter Simulator. Er steht in keiner Verbindung zum Hersteller des Spiels, das ihn inspiriert hat, und wird von diesem nicht unterstützt.",
                "Este é um simulador não oficial feito por fãs. Não é afiliado nem endossado pelo criador do jogo que o inspirou.",
                "Это неофициальный симулятор, созданный фанатами. Он не связан с создателем игры, которая его вдохновила, и не одобрен им.",
                "这是一个由粉丝制作的非官方模拟器，与其灵感来源游戏的制作方无关，也未获得其认可。");
    }

    // End of settings, language, rating, exit and disclaimer
}
